package nl.quavinia.sdk.model

/**
 * Represents ground station internal conditions.
 * @property humidity - Humidity inside ground station.
 * @property temperature - Temperature inside ground station.
 */
data class GroundStationInternalConditions (
  var humidity: Double? = null,
  var temperature: Double? = null
)
