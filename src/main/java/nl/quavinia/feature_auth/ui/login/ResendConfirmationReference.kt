/*
 * Exposes LoginViewModel.resendConfirmation as a no-argument callback for passing to UI code.
 */
package nl.quavinia.feature_auth.ui.login

internal class ResendConfirmationReference(
    private val receiver: LoginViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.resendConfirmation()
    }
}
