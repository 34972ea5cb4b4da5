/*
 * Six nullable fields that default to null; attachments holds FileEntity values, and generated
 * equality compares all six.
 */
package nl.quavinia.sdk.model

data class SetTrainingCompletionRequestPayload(
	var id: String? = null,
	var parent: String? = null,
	var training: String? = null,
	var description: String? = null,
	var attachments: List<FileEntity>? = null,
	var reviewed: Boolean? = null,
)
