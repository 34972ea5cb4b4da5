/*
 * Data class whose nullable Double altitude defaults to null, allowing construction with no
 * arguments.
 */
package nl.quavinia.sdk.model

data class TakeOffParameters(
    var altitude: Double? = null
)
