/*
 * Mutable holder of eight nullable fields; each defaults to null, so callers can set any subset.
 */
package nl.quavinia.sdk.model

data class SetTrainingCompletionPayload(
	var id: String? = null,
	var parent: String? = null,
	var training: String? = null,
	var trainee: String? = null,
	var completionRequest: String? = null,
	var approved: Boolean? = null,
	var level: Int? = null,
	var notes: String? = null,
)
