/*
 * Holds a required, non-null list of QueryRecordResponse entries for record listing.
 */
package nl.quavinia.sdk.model

data class ListAllRecordsResponse(
    var records: List<QueryRecordResponse>
)
