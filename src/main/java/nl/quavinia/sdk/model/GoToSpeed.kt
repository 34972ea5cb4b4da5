package nl.quavinia.sdk.model

/**
 * Represents allowed speed settings.
 * @property horizontal - Horizontal speed settings.
 * @property vertical - Vertical speed settings.
 */
data class GoToSpeed (
  var horizontal: RangeValue? = null,
  var vertical: RangeValue? = null
)
