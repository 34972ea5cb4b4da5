/*
 * Edits equipment for the shared library update flow. It creates blank items, keeps a picked
 * image's URI text as the avatar path, and writes each form edit back to the item held in the UI
 * state. Each field's text is converted by its type, and weight typed in pounds is stored in
 * kilograms.
 */
package nl.quavinia.feature_library.ui.equipment.update

import android.net.Uri

import kotlinx.coroutines.flow.update

import nl.quavinia.core.utils.convertPoundsToKg
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.services.library.EquipmentService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.base.update.ItemField
import nl.quavinia.feature_library.ui.base.update.LibraryUpdateViewModel

internal class EquipmentUpdateViewModel(
    equipmentService: EquipmentService,
    ownerService: OwnerService,
    mapper: EquipmentUpdateMapper,
    localLibraryStorage: LocalLibraryStorage,
) : LibraryUpdateViewModel<QuaviniaEquipment>(equipmentService, ownerService, mapper, localLibraryStorage) {
    override fun createItem() = QuaviniaEquipment()

    override fun QuaviniaEquipment.addItemImage(uri: Uri?) {
        avatarPath = uri?.toString()
    }

    override fun updateField(value: String, field: ItemField) {
        // Edits that arrive before an item is loaded are dropped.
        val item = _uiState.value.item ?: return
        when (field) {
            ItemField.Name -> item.name = value
            ItemField.Manufacturer -> item.manufacturer = value
            ItemField.Model -> item.model = value
            ItemField.Serial -> item.serial = value
            // Manufacturer, model and serial keep an empty string as typed, but empty firmware is
            // stored as null.
            ItemField.Firmware -> item.firmwareVersion = value.ifEmpty { null }
            ItemField.Weight -> {
                // A value such as "22.05" is parsed as a double and passed through
                // convertPoundsToKg before it is stored.
                try {
                    // Empty input and text that cannot be parsed clear the weight.
                    item.weight = value.ifEmpty { null }?.toDouble()?.convertPoundsToKg()
                } catch (ex: NumberFormatException) {
                    item.weight = null
                }
            }
            else -> { }
        }
        // Puts the changed item back by copying the current state.
        _uiState.update { it.copy(item = item) }
    }

    /**
     * An item passes only when it is present and its name is not empty, the same rule behind the
     * mapper's single error.
     */
    override suspend fun validate(item: QuaviniaEquipment?): Boolean {
        if (item == null) return false
        if (item.name.isEmpty()) return false
        return true
    }
}
