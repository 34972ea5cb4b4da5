/*
 * Wraps one optional altitude RangeValue, which stays null unless one is given.
 */
package nl.quavinia.sdk.model

data class RTH(
    var altitude: RangeValue? = null
)
