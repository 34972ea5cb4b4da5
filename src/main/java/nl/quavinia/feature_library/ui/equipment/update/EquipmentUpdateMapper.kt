/*
 * Turns one piece of equipment into the ordered rows of its edit form: name, manufacturer, model,
 * serial, firmware and weight. Each row pairs a label, the ItemField the view model uses to route
 * edits back, and the current text. Null optional values are shown as empty text. Only the name
 * row can carry an error, and only when validation is asked for.
 */
package nl.quavinia.feature_library.ui.equipment.update

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo

import nl.quavinia.core.utils.convertKgToPounds
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.update.ItemField
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateListItem
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateMapper

internal class EquipmentUpdateMapper(private val context: Context) : UpdateMapper<QuaviniaEquipment>() {
    override fun mapList(item: QuaviniaEquipment, validate: Boolean): List<UpdateListItem> {
        return buildList {
            // With validate true and an empty name, this row gets the required-field message. With
            // validate false it never shows an error, so a new, untouched item is drawn without
            // one.
            add(UpdateListItem(
                context.getString(R.string.library_update_input_name_required),
                ItemField.Name,
                item.name,
                if (validate && item.name.isEmpty()) context.getString(nl.quavinia.core.R.string.core_requiredField) else null)
            )
            add(UpdateListItem(
                context.getString(R.string.library_update_input_manufacturer),
                ItemField.Manufacturer,
                item.manufacturer.orEmpty(),
            ))
            add(UpdateListItem(
                context.getString(R.string.library_update_input_model),
                ItemField.Model,
                item.model.orEmpty(),
            ))
            add(UpdateListItem(
                context.getString(R.string.library_update_input_serial),
                ItemField.Serial,
                item.serial.orEmpty(),
            ))
            add(UpdateListItem(
                context.getString(R.string.library_update_input_firmware),
                ItemField.Firmware,
                item.firmwareVersion.orEmpty(),
            ))
            // The label follows the user's unit setting. The value is the stored weight passed
            // through convertKgToPounds, and a missing weight shows as "0.0". Decimal number input
            // and the Done action close the form on this last row.
            add(UpdateListItem(
                context.getString(if (UserService.units.isImperial) R.string.library_update_input_weight_lb else R.string.library_update_input_weight_kg),
                ItemField.Weight,
                (item.weight?.convertKgToPounds() ?: 0.0).toString(),
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                imeAction = EditorInfo.IME_ACTION_DONE
            ))
        }
    }
}
