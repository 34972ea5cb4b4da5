/*
 * Mutable data class of four required Double values named n, e, s and w.
 */
package nl.quavinia.sdk.model

data class BoundingBox(
    var n: Double,
    var e: Double,
    var s: Double,
    var w: Double,
)
