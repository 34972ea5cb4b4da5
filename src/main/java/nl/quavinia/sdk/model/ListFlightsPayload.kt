package nl.quavinia.sdk.model

/**
 * Payload for listing Flights.
 * @property {string} id - String id of the organization to list Flights for
 * @property {number} [limit] - Limit the amount of Flights returned
 * @property {number} [offset] - Pagination offset for which Flight to start from after sorting
 * @property {SortingOrder} [sort] - Sorting of the list
 * @property {string} [requestUserId] - Optional id of the requesting user
 * @property {boolean} [isServiceCall] - Optionally set this request as a service call
 * @property {ListFlightsFilter} [filter] - Optional restrict the list of Flights
 * @property {boolean} [telemetry] - Optional ask to receive telemetry for each Flight
 * @property {boolean} [waypoints] - Optional ask to receive waypoints for each Flight
 * @property {boolean} [geofence] - Optional ask to receive geofence for each Flight
 * @property {boolean} [pointsOfInterest] - Optional ask to receive pointsOfInterest for each Flight
 * @property {boolean} [tags] - Optional ask to receive tags for each Flight in the list
 */
data class ListFlightsPayload(
  var id: String,
  var limit: Int? = null,
  var offset: Int? = null,
  var sort: SortingOrder? = null,
  var requestUserId: String? = null,
  var isServiceCall: Boolean? = null,
  var filter: ListFlightsFilter? = null,
  var telemetry: Boolean? = null,
  var waypoints: Boolean? = null,
  var geofence: Boolean? = null,
  var pointsOfInterest: Boolean? = null,
  var tags: Boolean? = null,
)
