/*
 * Data class whose nullable altitude defaults to null, so TakeOff() needs no arguments.
 */
package nl.quavinia.sdk.model

data class TakeOff(
    var altitude: RangeValue? = null
)
