/*
 * Collects string keys named for incident fields: measures, consequences, type, status, title and
 * flight phase.
 */
package nl.quavinia.feature_flightplan.ui.utils

object IncidentErrorConsts {
  const val MEASURES_ERROR_KEY = "measures"
  const val CONSEQUENCES_ERROR_KEY = "consequences"
  const val TYPE_ERROR_KEY = "incidentType"
  const val STATUS_ERROR_KEY = "incidentStatus"
  const val TITLE_ERROR_KEY = "incidentTitle"
  const val FLIGHT_PHASE_ERROR_KEY = "incidentFlightPhase"
}
