/*
 * Wraps a single required success flag that has no default value.
 */
package nl.quavinia.sdk.model

data class Result(
    var success: Boolean,
)
