/*
 * Keeps library entities in an in-memory list that lasts only as long as the instance and is never
 * persisted. Saving replaces any stored entry that has the same id, and lookup by id reads from
 * that same list.
 */
package nl.quavinia.feature_library.service

import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.library.LibraryEntity

class LocalLibraryStorage {

  private val droneList = mutableListOf<QuaviniaDrone>()
  private val batteryList = mutableListOf<QuaviniaBattery>()
  private val equipmentList = mutableListOf<QuaviniaEquipment>()

  private val libraryEntities = mutableListOf<LibraryEntity>()


  fun saveLibraryEntity(entity: LibraryEntity) {
    // Removing matches first keeps at most one entry per id, so saving an entity again replaces it
    // instead of duplicating it; the new entry goes to the end of the list.
    libraryEntities.removeAll { it.id == entity.id }
    libraryEntities.add(entity)
  }

  fun getLibraryEntityById(id: String): LibraryEntity? {
    return libraryEntities.find {
      val entityId = it.id
      // An entity whose id is null or empty never matches, so such entities can be saved but never
      // found by id.
      !entityId.isNullOrEmpty() && it.id == id
    }
  }

}
