/*
 * Holds an optional limit, offset and ListRecordsFilter; any omitted argument stays null.
 */
package nl.quavinia.sdk.model

data class ListAllRecordsPayload(
    var limit: Int? = null,
    var offset: Int? = null,
    var filter: ListRecordsFilter? = null
)
