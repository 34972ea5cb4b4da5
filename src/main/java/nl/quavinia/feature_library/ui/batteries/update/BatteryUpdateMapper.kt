/*
 * Turns a battery into the ordered rows of its edit form, each pairing a field with its hint and
 * current value. Only the name and serial rows can carry a required-field error, and only the
 * cycles row restricts input to digits.
 */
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
     * Rows come out in a fixed order: name, manufacturer, model, serial, firmware, cycles. With
     * validate false no row gets an error, so the form shows no warnings until validation is
     * requested.
     */
    override fun mapList(item: QuaviniaBattery, validate: Boolean): List<UpdateListItem> {
        return buildList {
            // The error is set only when validate is true and the name has length zero; a name of
            // just spaces passes.
            add(
                UpdateListItem(
                    hint = context.getString(R.string.library_update_input_name_required),
                    itemField = ItemField.Name,
                    value = item.name,
                    error = if (validate && item.name.isEmpty()) context.getString(nl.quavinia.core.R.string.core_requiredField) else null
                )
            )
            add(
                UpdateListItem(
                    hint = context.getString(R.string.library_update_input_manufacturer),
                    itemField = ItemField.Manufacturer,
                    value = item.manufacturer
                )
            )
            add(
                UpdateListItem(
                    hint = context.getString(R.string.library_update_input_model),
                    itemField = ItemField.Model,
                    value = item.model
                )
            )
            // Serial follows the same required rule as name, matching the check in the view
            // model's validate.
            add(
                UpdateListItem(
                    hint = context.getString(R.string.library_update_input_serial_required),
                    itemField = ItemField.Serial,
                    value = item.serial,
                    error = if (validate && item.serial.isEmpty()) context.getString(nl.quavinia.core.R.string.core_requiredField) else null
                )
            )
            // A missing firmware version is shown as an empty field.
            add(
                UpdateListItem(
                    hint = context.getString(R.string.library_update_input_firmware),
                    itemField = ItemField.Firmware,
                    value = item.firmwareVersion ?: ""
                )
            )
            // A missing cycle count is shown as "0", so a cleared count reappears as 0 whenever
            // the rows are rebuilt; maxLength 6 caps entry at 999999.
            add(
                UpdateListItem(
                    hint = context.getString(R.string.library_update_input_cycles),
                    itemField = ItemField.Cycles,
                    value = item.cycles?.toString() ?: "0",
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    maxLength = 6
                )
            )
        }
    }
}
