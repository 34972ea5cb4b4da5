/*
 * Holds a required list of QueryBatteryResponse entries from battery listing.
 */
package nl.quavinia.sdk.model

data class ListBatteriesResponse(
    var batteries: List<QueryBatteryResponse>
)
