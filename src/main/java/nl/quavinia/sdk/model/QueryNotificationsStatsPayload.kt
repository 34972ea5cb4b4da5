/*
 * Holds one required id string; as a data class, equality and hashing depend only on it.
 */
package nl.quavinia.sdk.model

data class QueryNotificationsStatsPayload (

  var id: String

)
