/*
 * Saves a flight plan through the view model's repository and reports success. A past start time
 * is refused unless the flight is aborted or completed; otherwise the flight becomes Ready, and
 * repository errors carrying a string resource become messages.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.core.ExceptionWithRes
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.feature_flightplan.R
import org.joda.time.DateTime

internal suspend fun FlightplanViewModel.wasSaveSuccessful(
    flightDateTime: DateTime,
    quaviniaFlight: QuaviniaFlight
): Boolean {

    if (flightDateTime.isBeforeNow && quaviniaFlight.status != QuaviniaFlightStatus.Aborted && quaviniaFlight.status != QuaviniaFlightStatus.Completed) {
        emitMessage(R.string.flightplan_error_flighttime_in_past)
        return false
    }

    quaviniaFlight.status = QuaviniaFlightStatus.Ready
    quaviniaFlight.startTime = flightDateTime
    // Existing geofences are kept; only a null value falls back to the flyzone geofence.
    quaviniaFlight.geofences = quaviniaFlight.geofences ?: getFlyzoneGeofence()
    try {
        flightplanRepository.setCurrentFlight(quaviniaFlight)
        flightplanRepository.updateFlightEndTimeIfNeeded()
        flightplanRepository.currentFlight()?.let { flightplanRepository.saveFlight(it) }

        return true
    } catch (ex: ExceptionWithRes) {
        emitMessage(ex.stringRes)

        return false
    }
}
