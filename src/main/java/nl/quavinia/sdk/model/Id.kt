/*
 * Wraps one required, mutable string id in a data class, so equality compares that id.
 */
package nl.quavinia.sdk.model

data class Id(
    var id: String
)
