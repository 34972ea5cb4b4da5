/*
 * Models a settings row with an on/off switch and its checked state, keyed by its title resource
 * number.
 */
package nl.quavinia.dji.ui.settings.model

import androidx.annotation.StringRes
import nl.quavinia.core.adapterdelegates.BaseListItem

data class SwitchListItem(
    @StringRes val titleRes: Int,
    val isChecked: Boolean = false,
    override val id: String = titleRes.toString()
) : BaseListItem {

    /**
     * Items of any other type never have the same contents; for another SwitchListItem the result
     * follows equals.
     */
    override fun areContentsTheSame(newItem: BaseListItem): Boolean {
        return newItem is SwitchListItem && this == newItem
    }

    override fun equals(other: Any?): Boolean {
        return false
    }
}
