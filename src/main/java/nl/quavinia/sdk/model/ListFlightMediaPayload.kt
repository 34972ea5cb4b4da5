/*
 * Carries a required id plus an optional limit and offset, both null by default.
 */
package nl.quavinia.sdk.model

data class ListFlightMediaPayload (
	var id: String,
	var limit: Int? = null,
	var offset: Int? = null
)
