/*
 * Exposes LoginViewModel.continueLogin as a no-argument callback that can be passed around.
 */
package nl.quavinia.feature_auth.ui.login

internal class ContinueLoginReference(
    private val receiver: LoginViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.continueLogin()
    }
}
