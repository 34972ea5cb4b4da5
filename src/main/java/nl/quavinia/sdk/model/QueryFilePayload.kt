/*
 * Carries just the id of a file as a payload.
 */
package nl.quavinia.sdk.model

data class QueryFilePayload(
	var id: String
)
