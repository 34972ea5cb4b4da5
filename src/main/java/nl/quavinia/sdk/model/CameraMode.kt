/*
 * Holds one required mode value, a SetValue parameterized by CameraModes.
 */
package nl.quavinia.sdk.model

data class CameraMode(
    var mode: SetValue<CameraModes>
)
