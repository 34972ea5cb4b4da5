/*
 * Carries one required, mutable MissionToggleAction with no SetValue wrapper around it.
 */
package nl.quavinia.sdk.model

data class ToggleMissionParameters(
    var action: MissionToggleAction
)
