/*
 * Mutable approval record: status defaults to NotRequired, internal defaults to true, and every
 * field except id may be null.
 */
package nl.quavinia.data.models.logbook

import nl.quavinia.data.models.organization.QuaviniaOrganizationMember
import org.joda.time.DateTime

data class QuaviniaApproval(
    var id: String,
    var updatedAt: DateTime? = null,
    var internalReviewer: QuaviniaOrganizationMember? = null,
    var status: QuaviniaApprovalStatus = QuaviniaApprovalStatus.NotRequired,
    var message: String? = null,
    var internal: Boolean = true,
)
