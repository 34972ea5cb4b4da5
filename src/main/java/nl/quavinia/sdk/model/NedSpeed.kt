/*
 * Holds a speed as three required Double components: north, east and down.
 */
package nl.quavinia.sdk.model

data class NedSpeed(
    var north: Double,
    var east: Double,
    var down: Double
)
