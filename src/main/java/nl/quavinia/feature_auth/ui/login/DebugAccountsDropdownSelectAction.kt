/*
 * Stores a selected string into the shared state that holds the dropdown's current text.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.compose.runtime.MutableState

internal class DebugAccountsDropdownSelectAction(
    private val selectedText: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        selectedText.value = text
    }
}
