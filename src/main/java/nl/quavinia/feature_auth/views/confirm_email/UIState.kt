/*
 * Holds optional button actions; when null, pressing the button only dismisses.
 */
package nl.quavinia.feature_auth.views.confirm_email

data class UIState(
    val continueCallback: (() -> Unit)? = null,
    val resendCallback: (() -> Unit)? = null,
)
