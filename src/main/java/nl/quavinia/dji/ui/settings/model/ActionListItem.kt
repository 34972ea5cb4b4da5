/*
 * A list row with a title and a button label, given a random id per instance.
 */
package nl.quavinia.dji.ui.settings.model

import java.util.UUID

import nl.quavinia.core.adapterdelegates.BaseListItem

data class ActionListItem(
    val titleRes: Int,
    val buttonTitleRes: Int,
    override val id: String = UUID.randomUUID().toString()
) : BaseListItem
