/*
 * Data class holding one camera field typed SetValue of Cameras, compared by value.
 */
package nl.quavinia.sdk.model

data class SwitchCamera(
    var camera: SetValue<Cameras>
)
