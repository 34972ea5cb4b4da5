package nl.quavinia.sdk.model

/**
 * Start record action parameters.
 */
data class StartRecordActionParameters(
  var lenses: List<PayloadLenses>
)
