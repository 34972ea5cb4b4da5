/*
 * Carries a required, non-null list of payload lenses, which has no default.
 */
package nl.quavinia.sdk.model

data class PayloadLensesParameter(
    var lenses: List<PayloadLenses>
)
