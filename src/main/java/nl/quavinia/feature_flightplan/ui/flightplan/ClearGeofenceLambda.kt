package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.logbook.QuaviniaFlight

/** Receiver lambda for applyAndGet in clearGeofence: drops the flight's geofences. */
private object ClearGeofenceLambda : (QuaviniaFlight) -> Unit { override fun invoke(flight: QuaviniaFlight) { flight.geofences = null } }
