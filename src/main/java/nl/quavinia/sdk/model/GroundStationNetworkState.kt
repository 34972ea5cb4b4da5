package nl.quavinia.sdk.model

/**
 * Represents ground station network state settings.
 * @property type - Network type.
 * @property quality - Network quality.
 * @property rate - Network rate.
 */
data class GroundStationNetworkState (
  var type: NetworkType? = null,
  var quality: NetworkQuality? = null,
  var rate: Double? = null
)
