package nl.quavinia.sdk.model

/**
 * Stats.
 */
data class Stats(
          var flights: Int? = null,
          var totalTime: Long? = null,
          var avgTime: Double? = null
)
