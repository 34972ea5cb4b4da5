package nl.quavinia.sdk.model

/**
 * Represents general information about gimbal telemetry.
 * @property attitude - The current gimbal attitude.
 */
data class GimbalTelemetry (
  var attitude: Attitude? = null
)
