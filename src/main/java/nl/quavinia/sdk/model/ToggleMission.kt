/*
 * Holds a MissionToggleAction wrapped in SetValue, unlike ToggleMissionParameters, which holds it
 * bare.
 */
package nl.quavinia.sdk.model

data class ToggleMission(
    var action: SetValue<MissionToggleAction>
)
