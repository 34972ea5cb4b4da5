/*
 * Holds a document row's id and its optional name, size and URL.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class DocumentItem(
    override val id: String,
    val name: String?,
    val size: String?,
    val url: String?,
) : BaseListItem
