/*
 * Maps incident status both ways between the SDK IncidentStatus and QuaviniaIncidentStatus by
 * matching names. Null on either side maps to UnderReview, so a missing status reads as under
 * review.
 */
package nl.quavinia.data.extensions

import nl.quavinia.data.models.missions.QuaviniaIncidentStatus
import nl.quavinia.sdk.model.IncidentStatus

fun IncidentStatus?.toQuaviniaIncidentStatus(): QuaviniaIncidentStatus = when (this) {
    null,
    IncidentStatus.UnderReview -> QuaviniaIncidentStatus.UnderReview
    IncidentStatus.Completed -> QuaviniaIncidentStatus.Completed
}

fun QuaviniaIncidentStatus?.toIncidentStatus(): IncidentStatus = when (this) {
    null,
    QuaviniaIncidentStatus.UnderReview -> IncidentStatus.UnderReview
    QuaviniaIncidentStatus.Completed -> IncidentStatus.Completed
}
