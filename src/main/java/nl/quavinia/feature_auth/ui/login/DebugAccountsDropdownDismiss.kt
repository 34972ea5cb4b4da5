/*
 * Closes the debug accounts dropdown by setting its shared expanded state to false.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.compose.runtime.MutableState

internal class DebugAccountsDropdownDismiss(
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
