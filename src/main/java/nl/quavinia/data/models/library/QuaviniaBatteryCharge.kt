/*
 * Holds an optional id plus start and end values of a charge.
 */
package nl.quavinia.data.models.library

data class QuaviniaBatteryCharge(
	var id: String? = null,
	var start: Int? = null,
	var end: Int? = null,
)
