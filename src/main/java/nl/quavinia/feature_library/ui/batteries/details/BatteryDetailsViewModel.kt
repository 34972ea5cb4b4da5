package nl.quavinia.feature_library.ui.batteries.details

import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.base.details.LibraryDetailsViewModel

/**
 * Loading and mapping come from the base class; this only binds the battery service and mapper to
 * QuaviniaBattery.
 */
class BatteryDetailsViewModel(
    batteryService: BatteryService,
    batteryDetailsMapper: BatteryDetailsMapper,
    ownerService: OwnerService,
    localLibraryStorage: LocalLibraryStorage
) : LibraryDetailsViewModel<QuaviniaBattery>(
    batteryService,
    batteryDetailsMapper,
    ownerService,
    localLibraryStorage
)
