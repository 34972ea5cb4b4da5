/*
 * Holds one follow-up entry on an incident: a description with its attached documents and images,
 * plus who reported it and when.
 */
package nl.quavinia.data.models.missions

import nl.quavinia.data.models.core.QuaviniaMedia
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.user.QuaviniaProfile

data class QuaviniaIncidentFollowUp(
    var id: String? = null,
    var description: String = "",
    var documents: List<QuaviniaDocument> = emptyList(),
    var images: List<QuaviniaMedia> = emptyList(),
    var reporter: QuaviniaProfile? = null,
    var reportedAt: Long? = null,
)
