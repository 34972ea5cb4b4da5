/*
 * Keeps the battery being edited in the shared UI state and writes each typed field onto it,
 * turning numeric text into numbers or null. An item can be saved only when it has the same two
 * required fields the mapper flags, name and serial.
 */
package nl.quavinia.feature_library.ui.batteries.update

import android.net.Uri
import kotlinx.coroutines.flow.update
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.base.update.ItemField
import nl.quavinia.feature_library.ui.base.update.LibraryUpdateViewModel

/**
 * Handles battery input state, including numeric parsing and validation.
 */
class BatteryUpdateViewModel(
    batteryService: BatteryService,
    ownerService: OwnerService,
    mapper: BatteryUpdateMapper,
    localLibraryStorage: LocalLibraryStorage
) : LibraryUpdateViewModel<QuaviniaBattery>(batteryService, ownerService, mapper, localLibraryStorage) {

    override fun createItem(): QuaviniaBattery = QuaviniaBattery()

    override fun updateField(value: String, field: ItemField) {
        // Edits that arrive before an item exists in state are dropped.
        val currentItem = _uiState.value.item ?: return
        when (field) {
            // Empty input clears the weight to null. Text that is not a number clears it to null.
            ItemField.Weight -> {
                try {
                    // For example "3.5" becomes 3.5, "" becomes null without parsing, and "abc"
                    // throws and lands in the catch.
                    currentItem.weight = value.ifEmpty { null }?.toDouble()
                } catch (_: NumberFormatException) {
                    currentItem.weight = null
                }
            }

            ItemField.Firmware -> currentItem.firmwareVersion = value.ifEmpty { null }
            ItemField.Model -> currentItem.model = value
            ItemField.Serial -> currentItem.serial = value
            ItemField.Manufacturer -> currentItem.manufacturer = value
            ItemField.Name -> currentItem.name = value
            // Clearing the field sets the count to null. Non-numeric
            // text sets it to null.
            ItemField.Cycles -> {
                try {
                    // "250" becomes 250; text beyond Int range, such as "99999999999", also throws
                    // and is stored as null.
                    currentItem.cycles = value.ifEmpty { null }?.toInt()
                } catch (_: NumberFormatException) {
                    currentItem.cycles = null
                }
            }

            else -> {}
        }
        // The item is changed in place, so this copy is what places the edited item back into the
        // state flow.
        _uiState.update { it.copy(item = currentItem) }
    }

    override suspend fun validate(item: QuaviniaBattery?): Boolean {
        val currentItem = item ?: return false
        // A null item never validates; otherwise both name and serial must be non-empty.
        return currentItem.name.isNotEmpty() && currentItem.serial.isNotEmpty()
    }

    override fun QuaviniaBattery.addItemImage(uri: Uri?) {
        // Batteries do not support images.
    }
}
