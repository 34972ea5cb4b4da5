/*
 * Holds chip label strings; every instance shares one fixed default id unless an id is passed.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class TagChipGroupItem(
    val chips: List<String>,
    override val id: String = "TagChipGroupItem"
) : BaseListItem
