/*
 * All five fields default to null, and only name is not a list.
 */
package nl.quavinia.sdk.model

data class ListFlightTemplatesFilter (
	var flightType: List<FlightType>? = null,
	var name: String? = null,
	var pilot: List<String>? = null,
	var drone: List<String>? = null,
	var losType: List<LoSType>? = null
)
