/*
 * Wraps a required, non-null list of ground station query results.
 */
package nl.quavinia.sdk.model

public data class ListGroundStationsResponse (

    public var groundStations: List<QueryGroundStationResponse>

)
