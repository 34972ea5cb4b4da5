/*
 * Bundles a required id with optional limit, offset, sort and filter values for listing flight
 * templates.
 */
package nl.quavinia.sdk.model

data class ListFlightTemplatesPayload(
  var id: String,
  var limit: Int? = null,
  var offset: Int? = null,
  var sort: SortingOrder? = null,
  var filter: ListFlightTemplatesFilter? = null,
)
