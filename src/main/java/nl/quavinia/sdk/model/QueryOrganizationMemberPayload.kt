/*
 * Requires an id; the optional stats flag defaults to null, so it stays unset rather than false.
 */
package nl.quavinia.sdk.model

data class QueryOrganizationMemberPayload (

  var id: kotlin.String,
  var stats: kotlin.Boolean? = null

)
