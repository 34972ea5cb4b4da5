/*
 * Carries one required CameraModes value directly, not wrapped in SetValue as CameraMode does.
 */
package nl.quavinia.sdk.model

data class CameraModeParameters(
    var mode: CameraModes,
)
