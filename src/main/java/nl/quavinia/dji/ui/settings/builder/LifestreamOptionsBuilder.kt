/*
 * Builds the livestreaming block of the settings list synchronously: a quality selector populated
 * from LiveStreamManager's current quality, and two switches whose states come from the caller.
 * Nothing here writes settings; the items only describe what the list displays.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.manager.datacenter.livestream.LiveStreamManager
import dji.v5.manager.datacenter.livestream.StreamQuality
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.dji.ui.settings.model.SwitchListItem
import nl.quavinia.feature_dji.R

fun buildLivestreamingOptionsSettings(startStreamOnStartup: Boolean, enableRcOnStartup: Boolean): List<BlockSettingsListItem> {
    return listOf(
        BlockSettingsListItem(
            titleRes = R.string.dji_block_header_livestreaming,
            settingsItems = listOf(
                getStreamQualityItem(),
                getStartStreamOnStartup(startStreamOnStartup),
                getEnableRcOnStartup(enableRcOnStartup)
            )
        )
    )
}

private fun getStreamQualityItem(): SelectListItem {
    // The selected title is the current live stream quality's name, chosen among SD, HD and
    // FULL_HD.
    return SelectListItem(
        titleRes = R.string.dji_streaming_quality,
        selectTitle = LiveStreamManager.getInstance().liveStreamQuality.name,
        possibleValues = listOf(
            StreamQuality.SD.name,
            StreamQuality.HD.name,
            StreamQuality.FULL_HD.name
        )
    )
}

/**
 * The switch state is passed in, not read from the SDK.
 */
private fun getStartStreamOnStartup(startStreamOnStartup: Boolean): SwitchListItem {
    return SwitchListItem(
        titleRes = R.string.dji_livestream_on_startup,
        isChecked = startStreamOnStartup
    )
}

private fun getEnableRcOnStartup(isEnabled: Boolean): SwitchListItem {
    return SwitchListItem(
        titleRes = R.string.dji_rc_on_startup,
        isChecked = isEnabled
    )
}
