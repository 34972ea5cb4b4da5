/*
 * Wraps the list of live message query results in one mutable data class property.
 */
package nl.quavinia.sdk.model

data class ListLiveSessionMessagesResponse(
    var messages: List<QueryLiveMessageResponse>
)
