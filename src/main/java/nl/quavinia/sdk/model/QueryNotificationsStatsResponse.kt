/*
 * Holds an unread count that stays null when absent, which is distinct from zero.
 */
package nl.quavinia.sdk.model

data class QueryNotificationsStatsResponse (

  var unread: Int? = null

)
