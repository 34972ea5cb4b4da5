package nl.quavinia.sdk.model

/**
 * Required to fly to given location.
 * @property lat - Destination latitude value.
 * @property lon - Destination longitude value.
 * @property height - Height of the drone to go to.
 * @property speed - The Go To speed.
 */
data class GoTo (
  var lat: RangeValue,
  var lon: RangeValue,
  var height: RangeValue? = null,
  var speed: GoToSpeed? = null
)
