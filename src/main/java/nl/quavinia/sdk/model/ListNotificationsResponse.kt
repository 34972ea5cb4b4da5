/*
 * Holds a list of QueryNotificationResponse entries in a reassignable notifications field.
 */
package nl.quavinia.sdk.model

data class ListNotificationsResponse(
    var notifications: List<QueryNotificationResponse>
)
