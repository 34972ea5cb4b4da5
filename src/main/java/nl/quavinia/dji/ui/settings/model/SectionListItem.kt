/*
 * Models a settings section header by its title string resource; its id is a fresh random UUID
 * unless one is passed.
 */
package nl.quavinia.dji.ui.settings.model

import androidx.annotation.StringRes
import java.util.UUID
import nl.quavinia.core.adapterdelegates.BaseListItem

data class SectionListItem(
    @StringRes val titleRes: Int,
    override val id: String = UUID.randomUUID().toString()
) : BaseListItem
