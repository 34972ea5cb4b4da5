/*
 * Holds a RemoteControlStatus wrapped in SetValue, unlike ToggleRemoteControlsParameters, which
 * holds it bare.
 */
package nl.quavinia.sdk.model

data class ToggleRemoteControls(
    var status: SetValue<RemoteControlStatus>
)
