/*
 * One titled row; the id defaults to the title, so equal titles share an id.
 */
package nl.quavinia.core.custom_views.dialogs.subscription.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem

internal data class SubscriptionFeatureListItem(
    val title: String = "",
    override val id: String = title
) : BaseListItem
