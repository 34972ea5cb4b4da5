/*
 * Requires a RangeValue zoom at construction, since no default is given.
 */
package nl.quavinia.sdk.model

data class ZoomCamera(
    var zoom: RangeValue,
)
