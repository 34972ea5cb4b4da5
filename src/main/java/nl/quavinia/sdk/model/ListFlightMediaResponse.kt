/*
 * Holds a non-null media list made of QueryMediaResponse values.
 */
package nl.quavinia.sdk.model

data class ListFlightMediaResponse (
	var media: List<QueryMediaResponse>
)
