/*
 * Hands the equipment service, mapper, owner service and local storage to the generic library
 * details view model, which holds all the logic; this class adds no behaviour of its own.
 */
package nl.quavinia.feature_library.ui.equipment.details

import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.services.library.EquipmentService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.base.details.LibraryDetailsViewModel

class EquipmentDetailsViewModel(
    equipmentService: EquipmentService,
    equipmentDetailsMapper: EquipmentDetailsMapper,
    ownerService: OwnerService,
    localLibraryStorage: LocalLibraryStorage
) : LibraryDetailsViewModel<QuaviniaEquipment>(
    equipmentService,
    equipmentDetailsMapper,
    ownerService,
    localLibraryStorage
)
