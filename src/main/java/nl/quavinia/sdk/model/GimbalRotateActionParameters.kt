package nl.quavinia.sdk.model

/**
 * Represents gimbal Rotate action parameters.
 * You can only input optional values.
 * @property roll - The target roll of the gimbal.
 * @property pitch - The target pitch of the gimbal.
 * @property yaw - The target yaw of the gimbal.
 */
data class GimbalRotateActionParameters (
  var roll: Double? = null,
  var pitch: Double? = null,
  var yaw: Double? = null
)
