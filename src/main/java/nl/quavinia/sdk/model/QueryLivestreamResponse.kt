/*
 * Mutable data class whose id is required; all four other fields default to null.
 */
package nl.quavinia.sdk.model

data class QueryLivestreamResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var finishedAt: Number? = null,
    var recordings: List<VideoFileEntity>? = null,
)
