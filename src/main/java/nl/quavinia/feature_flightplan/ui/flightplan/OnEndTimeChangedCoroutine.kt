package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.feature_flightplan.R
import org.joda.time.DateTime

/** Coroutine body of onEndTimeChanged: rejects end times in the past or before the start, unless the flight is aborted or completed. */
private class OnEndTimeChangedCoroutine(private val dateTime: DateTime?, private val flight: QuaviniaFlight?, private val viewModel: FlightplanViewModel) {
    suspend fun run() {
        // Aborted or completed flights accept any end time; otherwise a null time passes, and a
        // set time must be neither past nor before the start.
        if ((dateTime == null || !dateTime.isBeforeNow) && (dateTime == null || !dateTime.isBefore(flight?.startTime)) || flight?.status == QuaviniaFlightStatus.Aborted || flight?.status == QuaviniaFlightStatus.Completed) {
            flight?.endTime = dateTime
            // With no flight, nothing is stored or reloaded.
            flight?.let { viewModel.flightplanRepository.setCurrentFlight(it); viewModel.onFlightLoaded(it) }
        } else {
            viewModel.emitMessage(R.string.flightplan_error_flighttime_in_past)
        }
    }
}
