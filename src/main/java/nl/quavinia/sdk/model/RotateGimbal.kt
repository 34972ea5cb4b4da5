/*
 * Holds optional pitch and roll as RangeValue objects, each null unless set.
 */
package nl.quavinia.sdk.model

data class RotateGimbal(
    var pitch: RangeValue? = null,
    var roll: RangeValue? = null,
)
