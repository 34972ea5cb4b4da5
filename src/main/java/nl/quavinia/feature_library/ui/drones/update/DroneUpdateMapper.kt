/*
 * Turns a QuaviniaDrone into the ordered rows of the library update form, one UpdateListItem per
 * editable field, each pairing a localized label with an ItemField key and the current text.
 * DroneUpdateViewModel.updateField receives edits keyed by the same ItemField values and writes
 * them back into the drone. When validate is true, the three required rows carry an error message,
 * matching the checks in the view model's validate.
 */
package nl.quavinia.feature_library.ui.drones.update

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import nl.quavinia.core.utils.convertKgToPounds
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.update.ItemField
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateListItem
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateMapper

class DroneUpdateMapper(private val context: Context) : UpdateMapper<QuaviniaDrone>() {

    /**
     * Rows are added in display order, and an error text of null means the row shows no error.
     */
    override fun mapList(item: QuaviniaDrone, validate: Boolean) = buildList {
        this.add(UpdateListItem(context.getString(R.string.library_update_input_name_required), ItemField.Name, item.name, if(validate && item.name.isEmpty()) context.getString(nl.quavinia.core.R.string.core_requiredField) else null))
        this.add(UpdateListItem(context.getString(R.string.library_update_input_manufacturer), ItemField.Manufacturer, item.manufacturer))
        this.add(UpdateListItem(context.getString(R.string.library_update_input_model_required), ItemField.Model, item.model, if(validate && item.model.isEmpty()) context.getString(nl.quavinia.core.R.string.core_requiredField) else null))
        this.add(UpdateListItem(context.getString(R.string.library_update_input_reg), ItemField.Registration, item.registration))
        this.add(UpdateListItem(context.getString(R.string.library_update_input_serial_required), ItemField.Serial, item.serial, if(validate && item.serial.isEmpty()) context.getString(nl.quavinia.core.R.string.core_requiredField) else null))
        // A null firmware version appears as an empty field.
        this.add(UpdateListItem(context.getString(R.string.library_update_input_firmware), ItemField.Firmware, item.firmwareVersion ?: ""))
        this.add(UpdateListItem(
            context.getString(
                if (UserService.units.isImperial) {
                    R.string.library_update_input_weight_lb
                } else {
                    R.string.library_update_input_weight_kg
                }
            ),
            ItemField.Weight,
            (item.weight?.convertKgToPounds() ?: 0.0).toString(),
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            imeAction = EditorInfo.IME_ACTION_DONE)
        )
    }
}
