/*
 * Wraps the flight template query results returned from a listing as one list.
 */
package nl.quavinia.sdk.model

data class ListFlightTemplatesResponse(
  var templates: List<QueryFlightTemplateResponse>,
)
