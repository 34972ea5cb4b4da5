/*
 * Lists the kinds of incident, each bound to a string resource for its display label.
 */
package nl.quavinia.data.models.missions

import androidx.annotation.StringRes
import nl.quavinia.data.R

enum class QuaviniaIncidentType(@StringRes val labelRes: Int) {
    Incident(R.string.incident_type_incident_label),
    Accident(R.string.incident_type_accident_label),
    Hazard(R.string.incident_type_hazard_label),
}
