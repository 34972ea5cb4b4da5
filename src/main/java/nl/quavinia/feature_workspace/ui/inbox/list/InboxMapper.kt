/*
 * Turns notifications into inbox rows. mapInbox sends each notification, in order, through
 * mapInboxItems, which copies the title and body, picks an icon from the type, and uses the
 * notification id. Nothing is kept between calls.
 */
package nl.quavinia.feature_workspace.ui.inbox.list

import androidx.annotation.DrawableRes
import nl.quavinia.data.models.user.QuaviniaNotification
import nl.quavinia.data.models.user.NotificationType
import nl.quavinia.feature_workspace.R

class InboxMapper {
    fun mapInbox(
        inbox: List<QuaviniaNotification>,
    ): List<InboxListItemData> {
        // Order and count are kept, and an empty list gives an empty list.
        return inbox.map { mapInboxItems(it) }
    }

    private fun mapInboxItems(item: QuaviniaNotification): InboxListItemData {
        // A null title or body becomes an empty string. The id comes from the notification, not
        // from the title default, so rows with equal titles stay distinct.
        return InboxListItemData(
            title = item.title ?: "",
            desc = item.body ?: "",
            icon = mapIcon(item),
            item = item,
            id = item.id,
        )
    }

    @DrawableRes
    private fun mapIcon(item: QuaviniaNotification): Int {
        // This when is used as a value with no else branch, so it must cover every
        // NotificationType case. A null type gets the same bell icon as the row default.
        return when (item.type) {
            null -> R.drawable.workspace_ic_bell
            NotificationType.FlightInternalApprovalNeedsReview,
            NotificationType.FlightApprovalStatusChanged -> R.drawable.workspace_ic_crosshair
            NotificationType.MedicalCertificateAlmostExpired,
            NotificationType.MedicalCertificateExpired -> R.drawable.workspace_ic_medical
            NotificationType.IncidentFollowUpAdded,
            NotificationType.IncidentCompleted,
            NotificationType.IncidentReported -> R.drawable.workspace_ic_incident

            NotificationType.MaintenanceAlmostDue,
            NotificationType.MaintenanceDue,
            NotificationType.MaintenanceCompleted -> R.drawable.workspace_ic_maintenance2

            NotificationType.TrainingCompletionAdded,
            NotificationType.TrainingCompletionRequestMade,
            NotificationType.TrainingCompletionRequestApproved,
            NotificationType.TrainingCompletionRequestRejected -> R.drawable.workspace_ic_school

            NotificationType.TeamInvite,
            NotificationType.TeamInviteResult,
            NotificationType.TeamInviteAccepted,
            NotificationType.TeamInviteDeclined -> R.drawable.workspace_ic_team

            NotificationType.PilotCertificateAlmostExpired,
            NotificationType.PilotCertificateExpired -> R.drawable.workspace_ic_documents

        }
    }
}
