/*
 * Models a settings row whose value is picked from a list of strings, with a title, an optional
 * subtitle and a title for the picker.
 */
package nl.quavinia.dji.ui.settings.model

import androidx.annotation.StringRes
import nl.quavinia.core.adapterdelegates.BaseListItem

/**
 * The id defaults to the title resource number as text, so two rows with one title share an id.
 */
data class SelectListItem(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int? = null,
    val selectTitle: String,
    val possibleValues: List<String>,
    override val id: String = titleRes.toString()
) : BaseListItem {

    override fun equals(other: Any?): Boolean {
        return false
    }
}
