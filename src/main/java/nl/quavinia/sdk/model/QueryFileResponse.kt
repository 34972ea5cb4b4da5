/*
 * Describes a file by its id and metadata; every field except id defaults to null.
 */
package nl.quavinia.sdk.model

data class QueryFileResponse(
	var id: String,

	var src: String? = null,

	var name: String? = null,

	var size: Int? = null,

	var mimeType: String? = null,

	var createdAt: Long? = null,

	var updatedAt: Long? = null
)
