/*
 * Holds one optional focal length, null when the caller omits it.
 */
package nl.quavinia.sdk.model

data class ZoomActionParameters(
    var focalLength: Double? = null,
)
