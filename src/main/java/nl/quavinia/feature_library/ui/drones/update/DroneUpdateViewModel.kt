/*
 * Edits a QuaviniaDrone for the library update screen on top of LibraryUpdateViewModel, which
 * receives the drone service, owner service, mapper and local storage. Each form edit arrives in
 * updateField keyed by ItemField, changes the drone held in _uiState in place and then puts it
 * back into the state. createItem supplies a blank drone, and validate decides whether it may be
 * saved.
 */
package nl.quavinia.feature_library.ui.drones.update

import android.net.Uri
import kotlinx.coroutines.flow.update
import nl.quavinia.core.utils.convertPoundsToKg
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.base.update.ItemField
import nl.quavinia.feature_library.ui.base.update.LibraryUpdateViewModel
import timber.log.Timber

class DroneUpdateViewModel(
    droneService: DroneService,
    ownerService: OwnerService,
    mapper: DroneUpdateMapper,
    localLibraryStorage: LocalLibraryStorage,
) : LibraryUpdateViewModel<QuaviniaDrone>(droneService, ownerService, mapper, localLibraryStorage) {
    override fun createItem() = QuaviniaDrone()

    override fun updateField(value: String, field: ItemField) {
        // Edits are dropped until an item has been loaded or created.
        val item = _uiState.value.item ?: return
        Timber.i("update field: $value, $field")
        when (field) {
            //General info
            ItemField.Name -> item.name = value
            ItemField.Manufacturer -> item.manufacturer = value
            ItemField.Model -> item.model = value
            ItemField.Registration -> item.registration = value
            ItemField.Serial -> item.serial = value
            // Cleared firmware is stored as null, which the mapper shows as an empty field.
            ItemField.Firmware -> item.firmwareVersion = if (value.isNotEmpty()) {
                value
            } else {
                null
            }
            // An empty weight clears the value, as does text that fails to parse, such as "1,5".
            ItemField.Weight -> try {
                // Parsed text goes through convertPoundsToKg before it is stored.
                item.weight = value.ifEmpty { null }?.toDouble()?.convertPoundsToKg()
            } catch (e: NumberFormatException) {
                item.weight = null
            }

            else -> Unit
        }
        _uiState.update { it.copy(item = item) }
    }

    override fun QuaviniaDrone.addItemImage(uri: Uri?) {
        avatarPath = uri?.toString()
    }

    /**
     * A null item, or an empty name, model or serial, fails; these are the rows the mapper marks
     * as required.
     */
    override suspend fun validate(item: QuaviniaDrone?): Boolean {
        item ?: return false
        return item.name.isNotEmpty() && item.model.isNotEmpty() && item.serial.isNotEmpty()
    }
}
