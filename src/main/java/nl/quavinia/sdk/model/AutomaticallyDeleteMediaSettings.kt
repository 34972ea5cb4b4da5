/*
 * Pairs a nullable day count with a nullable Long start value, neither range-checked.
 */
package nl.quavinia.sdk.model

data class AutomaticallyDeleteMediaSettings(
    var days: Int? = null,
    var startingFrom: Long? = null
)
