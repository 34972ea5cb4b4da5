/*
 * Collects map drawing events for the flight plan fragment and turns only a waypoint error into a
 * toast.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import kotlinx.coroutines.flow.FlowCollector
import nl.quavinia.core.R
import nl.quavinia.feature_map.service.draw.MapDrawEvents

internal class BindViewsMapEventCollector(private val fragment: FlightplanFragment) :
    FlowCollector<MapDrawEvents> {
    override suspend fun emit(events: MapDrawEvents) {
        when (events) {
            MapDrawEvents.WaypointError -> fragment.showToast(R.string.core_invalid_waypoint_draw_error)
            else -> Unit
        }
    }
}
