/*
 * Tag-entry row holding the current chip strings under a fixed default id.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class TagInputItem(
    val chips: List<String>,
    override val id: String = "TagInputItem"
) : BaseListItem
