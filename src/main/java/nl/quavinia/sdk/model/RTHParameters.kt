/*
 * Holds one optional altitude as a Double, null by default.
 */
package nl.quavinia.sdk.model

data class RTHParameters(
    var altitude: Double? = null
)
