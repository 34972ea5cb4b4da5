/*
 * Handles a click on a debug account entry by filling the login email and password from the entry
 * and toggling the dropdown.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.compose.runtime.MutableState

internal class DebugAccountDropdownItemClick(
    private val pair: Map.Entry<String, String>,
    private val fragment: LoginFragment,
    private val selectedText: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Set Email & Password
        selectedText.value = pair.key
        // The key goes to the email and the value to the password.
        fragment.viewModel.updateEmail(pair.key)
        fragment.viewModel.updatePassword(pair.value)
        expanded.value = !expanded.value
    }
}
