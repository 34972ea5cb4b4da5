/*
 * Holds a non-null errors list made of ErrorResponse values.
 */
package nl.quavinia.sdk.model

data class ListErrorsResponse (
	var errors: List<ErrorResponse>
)
