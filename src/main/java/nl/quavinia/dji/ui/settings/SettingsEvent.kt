/*
 * Sealed set of events that each wrap a single list item, with one case per settings category, so
 * handlers can match them exhaustively with when.
 */
package nl.quavinia.dji.ui.settings

import nl.quavinia.core.adapterdelegates.BaseListItem

sealed interface SettingsEvent {
    data class Drone(val item: BaseListItem) : SettingsEvent
    data class Streaming(val item: BaseListItem) : SettingsEvent
    data class Equipment(val item: BaseListItem) : SettingsEvent
    data class Settings(val item: BaseListItem) : SettingsEvent
    data class Gimbal(val item: BaseListItem) : SettingsEvent
    data class FollowTerrain(val item: BaseListItem) : SettingsEvent
}
