/*
 * Holds one advisory's map styling, classification and display data; every field defaults to null,
 * and all but display, which nests an AdvisoryDisplayResponse, are strings.
 */
package nl.quavinia.sdk.model

data class AdvisoryResponse(
	var fillColor: String? = null,
	var fillOpacity: String? = null,
	var strokeColor: String? = null,
	var strokeWidth: String? = null,
	var strokeOpacity: String? = null,
	var name: String? = null,
	var category: String? = null,
	var hazardFactor: String? = null,
	var hazardFactorName: String? = null,
	var radius: String? = null,
	var borderWidth: String? = null,
	var borderOpacity: String? = null,
	var airspaceClass: String? = null,
	var airspaceType: String? = null,
	var display: AdvisoryDisplayResponse? = null
)
