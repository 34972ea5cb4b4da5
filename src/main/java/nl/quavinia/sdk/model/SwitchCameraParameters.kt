/*
 * Data class holding a single non-null Cameras value directly rather than wrapped.
 */
package nl.quavinia.sdk.model

data class SwitchCameraParameters(
    var camera: Cameras
)
