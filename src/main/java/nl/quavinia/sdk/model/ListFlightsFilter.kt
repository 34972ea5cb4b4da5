/*
 * Holds optional criteria for listing flights, with every field defaulting to null.
 */
package nl.quavinia.sdk.model

/**
 * The list-typed fields hold several values per criterion, and each end of the time window has
 * both a Long field and a String expression field.
 */
data class ListFlightsFilter(
  var flightType: List<FlightType>? = null,
  var flightStatus: List<FlightStatus>? = null,
  var owner: List<String>? = null,
  var fromTime: Long? = null,
  var fromExpression: String? = null,
  var tillTime: Long? = null,
  var tillExpression: String? = null,
  var name: String? = null,
  var pilot: List<String>? = null,
  var drone: List<String>? = null,
  var losType: List<LoSType>? = null,
  var tag: String? = null,
  var createdBy: String? = null,
  var hasGroundStation: Boolean? = null
)
