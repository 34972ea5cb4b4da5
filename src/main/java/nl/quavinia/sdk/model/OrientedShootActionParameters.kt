/*
 * Holds optional gimbal pitch, roll and yaw angles, a focus point and region, focal length and
 * aircraft heading; every field defaults to null.
 */
package nl.quavinia.sdk.model

data class OrientedShootActionParameters(
    var gimbalPitchRotateAngle: Double? = null,
    var gimbalRollRotateAngle: Double? = null,
    var gimbalYawRotateAngle: Double? = null,
    var focusX: Int? = null,
    var focusY: Int? = null,
    var focusRegionWidth: Int? = null,
    var focusRegionHeight: Int? = null,
    var focalLength: Double? = null,
    var aircraftHeading: Double? = null
)
