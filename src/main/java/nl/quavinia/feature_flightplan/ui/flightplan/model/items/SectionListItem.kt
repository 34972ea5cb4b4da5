/*
 * Heading row of a list whose id defaults to its title.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class SectionListItem(
    val title: String,
    override val id: String = title
) : BaseListItem
