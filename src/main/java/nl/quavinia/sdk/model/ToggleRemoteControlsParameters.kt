/*
 * Carries one required, mutable RemoteControlStatus with no SetValue wrapper around it.
 */
package nl.quavinia.sdk.model

data class ToggleRemoteControlsParameters(
    var status: RemoteControlStatus
)
