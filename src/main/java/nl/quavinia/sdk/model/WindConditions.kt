/*
 * Wraps a single nullable speed value that defaults to null.
 */
package nl.quavinia.sdk.model

data class WindConditions(
    var speed: Double? = null,
)
