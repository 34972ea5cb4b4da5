package nl.quavinia.feature_library.ui.batteries.update

import android.content.Context
import android.text.InputType
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.update.ItemField
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateListItem
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateMapper

/**
 * Converts battery fields into update list entries with validation rules.
 */
class BatteryUpdateMapper(private val context: Context) : UpdateMapper<QuaviniaBattery>() {
    /**
     * Entries are shown in the order added. Errors are attached only when validate is true, so a
     * fresh form shows no required-field messages.
     */
    override fun mapList(item: QuaviniaBattery, validate: Boolean): List<UpdateListItem> {
        return buildList {
            add(
                UpdateListItem(
                    text = context.getString(R.string.library_update_input_name_required),
                    field = ItemField.Name,
                    value = item.name,
                    error = if (validate && item.name.isEmpty()) context.getString(nl.quavinia.core.R.string.core_requiredField) else null
                )
            )
            add(
                UpdateListItem(
                    text = context.getString(R.string.library_update_input_manufacturer),
                    field = ItemField.Manufacturer,
                    value = item.manufacturer
                )
            )
            add(
                UpdateListItem(
                    text = context.getString(R.string.library_update_input_model),
                    field = ItemField.Model,
                    value = item.model
                )
            )
            // Serial is required like name; these two match the checks in
            // BatteryUpdateViewModel.validate.
            add(
                UpdateListItem(
                    text = context.getString(R.string.library_update_input_serial_required),
                    field = ItemField.Serial,
                    value = item.serial,
                    error = if (validate && item.serial.isEmpty()) context.getString(nl.quavinia.core.R.string.core_requiredField) else null
                )
            )
            // A null firmware version is shown as an empty field.
            add(
                UpdateListItem(
                    text = context.getString(R.string.library_update_input_firmware),
                    field = ItemField.Firmware,
                    value = item.firmwareVersion ?: ""
                )
            )
            // A null cycle count is shown as "0". Digits only and at most 6 characters, so the
            // largest entry is 999999, which fits in an Int.
            add(
                UpdateListItem(
                    text = context.getString(R.string.library_update_input_cycles),
                    field = ItemField.Cycles,
                    value = item.cycles?.toString() ?: "0",
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    maxLength = 6
                )
            )
        }
    }
}
