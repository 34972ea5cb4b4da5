/*
 * Models a settings row showing a text value under a title resource, with a fresh random UUID id
 * unless given.
 */
package nl.quavinia.dji.ui.settings.model

import androidx.annotation.StringRes
import java.util.UUID
import nl.quavinia.core.adapterdelegates.BaseListItem

data class ValueListItem(
    @StringRes val titleRes: Int,
    val value: String,
    override val id: String = UUID.randomUUID().toString()
) : BaseListItem
