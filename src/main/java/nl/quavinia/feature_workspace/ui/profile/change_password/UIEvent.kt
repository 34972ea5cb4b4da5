/*
 * One-off events the view model emits: a string-resource message or dismissal.
 */
package nl.quavinia.feature_workspace.ui.profile.change_password

import androidx.annotation.StringRes

sealed interface UIEvent {
    data class Message(@StringRes val messageRes: Int) : UIEvent
    object Dismiss : UIEvent
}
