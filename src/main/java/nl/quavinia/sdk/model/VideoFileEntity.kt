/*
 * Video file record where only id is required; every other field defaults to null.
 */
package nl.quavinia.sdk.model

data class VideoFileEntity(

	var id: String,
	var src: String? = null,
	var name: String? = null,
	var size: Int? = null,
	var mimeType: String? = null,
	var thumb: String? = null,
	var videoPreview: String? = null
)
