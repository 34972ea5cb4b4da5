package nl.quavinia.sdk.model

/**
 * Represents allowed speed settings.
 * @property horizontal - Horizontal speed settings.
 * @property vertical - Vertical speed settings.
 */
data class GoToSpeedParameters (
  var horizontal: Double? = null,
  var vertical: Double? = null
)
