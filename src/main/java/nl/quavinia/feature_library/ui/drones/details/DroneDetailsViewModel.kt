/*
 * Adds no behaviour of its own: it fixes the item type to QuaviniaDrone and passes the drone
 * service, drone mapper, owner service and local library storage to LibraryDetailsViewModel.
 */
package nl.quavinia.feature_library.ui.drones.details

import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.base.details.LibraryDetailsViewModel

class DroneDetailsViewModel(
    droneService: DroneService,
    droneDetailsMapper: DroneDetailsMapper,
    ownerService: OwnerService,
    localLibraryStorage: LocalLibraryStorage
) : LibraryDetailsViewModel<QuaviniaDrone>(droneService, droneDetailsMapper,ownerService, localLibraryStorage)
