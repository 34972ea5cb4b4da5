/*
 * Carries one queried live message: only id is required, while creator, updater, text and file
 * default to null.
 */
package nl.quavinia.sdk.model

data class QueryLiveMessageResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var createdBy: ProfileSummaryResponse? = null,
    var updatedBy: ProfileSummaryResponse? = null,
    var text: String? = null,
    var file: FileEntity? = null
)
