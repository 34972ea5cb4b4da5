/*
 * Carries a required id with optional limit and offset, left null unless given.
 */
package nl.quavinia.sdk.model

data class ListTrainingCompletionPayload(var id: String, var limit: Int? = null, var offset: Int? = null)
