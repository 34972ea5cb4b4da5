/*
 * Holds one training record as a mutable data class, nesting its files as QueryDocumentResponse
 * objects.
 */
package nl.quavinia.sdk.model

/**
 * Only id must be given; every other property defaults to null, so callers must null-check before
 * use.
 */
data class QueryTrainingResponse (
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var archived: Boolean? = null,
    var organization: String? = null,
    var title: String? = null,
    var description: String? = null,
    var category: String? = null,
    var roles: List<String>? = null,
    var recurring: Boolean? = null,
    var frequency: Int? = null,
    var files: List<QueryDocumentResponse>? = null
)
