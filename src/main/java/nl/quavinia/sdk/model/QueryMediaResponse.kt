/*
 * Mutable holder for one queried media record.
 */
package nl.quavinia.sdk.model

/**
 * Only id must be given; every other field defaults to null.
 */
data class QueryMediaResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: String? = null,
    var file: FileEntity? = null,
    var location: LatLngAlt? = null,
    var attitude: Attitude? = null,
    var flight: Id? = null,
)
