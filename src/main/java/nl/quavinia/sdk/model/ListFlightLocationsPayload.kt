/*
 * Carries a required id, while requestUserId, isServiceCall and teamId stay null unless set.
 */
package nl.quavinia.sdk.model

data class ListFlightLocationsPayload (
	var id: String,
	var requestUserId: String? = null,
	var isServiceCall: Boolean? = null,
	var teamId: String? = null
)
