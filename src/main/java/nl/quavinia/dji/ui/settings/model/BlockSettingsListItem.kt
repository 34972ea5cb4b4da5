/*
 * A titled group of settings rows whose id defaults to the title resource number.
 */
package nl.quavinia.dji.ui.settings.model

import nl.quavinia.core.adapterdelegates.BaseListItem

data class BlockSettingsListItem(
    val titleRes: Int,
    val settingsItems: List<BaseListItem>,
    override val id: String = titleRes.toString()
) : BaseListItem
