/*
 * Review states of an incident, each with a string resource for its display label.
 */
package nl.quavinia.data.models.missions

import nl.quavinia.data.R

enum class QuaviniaIncidentStatus(val stringRes: Int) {
    UnderReview(R.string.data_incident_status_under_review),
    Completed(R.string.data_incident_status_completed)
}
