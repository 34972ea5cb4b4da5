/*
 * Defines one-off UI events; Message holds a string resource id, not text.
 */
package nl.quavinia.dji.ui.rtk

import androidx.annotation.StringRes

sealed interface RTKConnectionEvent {
    data class Message(@StringRes val msgRes: Int) : RTKConnectionEvent
}
