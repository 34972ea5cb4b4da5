/*
 * Holds optional flying-rule settings, and every field defaults to null.
 */
package nl.quavinia.sdk.model

data class FlyingRules(
    var timeFrame: Long? = null,
    var affectsCurrency: Boolean? = null,
    var hours: Int? = null,
    var flights: Int? = null,
)
