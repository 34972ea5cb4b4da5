/*
 * Converts SDK notification types into the app's own notification type enum. The SDK's
 * organization invite kinds become team invite kinds, and every other kind passes through under
 * the same name. All conversion happens in the one exhaustive when expression inside toModel,
 * which also carries a missing type through as null.
 */
package nl.quavinia.data.models.user

import nl.quavinia.sdk.model.NotificationType as NotificationTypeSDK

/**
 * Ordinal order follows this declaration, not the mapping below, so pilot certificate entries list
 * "almost expired" before "expired" while medical ones list "expired" first.
 */
enum class NotificationType {
    TeamInviteResult,
    TeamInvite,
    TeamInviteAccepted,
    TeamInviteDeclined,
    TrainingCompletionAdded,
    TrainingCompletionRequestApproved,
    TrainingCompletionRequestRejected,
    TrainingCompletionRequestMade,
    MaintenanceCompleted,
    MaintenanceAlmostDue,
    MaintenanceDue,
    IncidentReported,
    IncidentFollowUpAdded,
    IncidentCompleted,
    MedicalCertificateExpired,
    MedicalCertificateAlmostExpired,
    PilotCertificateAlmostExpired,
    PilotCertificateExpired,
    FlightApprovalStatusChanged,
    FlightInternalApprovalNeedsReview,

    ;

    companion object {
        /**
         * A nullable parameter and result let a notification with no type convert without
         * throwing. Because the when lists every SDK value plus null and has no else branch, a new
         * SDK type fails compilation rather than mapping silently.
         */
        fun toModel(type: NotificationTypeSDK?): NotificationType? {
            return when(type) {
                // The four SDK organization invite values are the only ones whose names change
                // here; for example, OrganizationInviteAccepted becomes TeamInviteAccepted.
                NotificationTypeSDK.OrganizationInviteResult -> TeamInviteResult
                NotificationTypeSDK.OrganizationInvite -> TeamInvite
                NotificationTypeSDK.OrganizationInviteAccepted -> TeamInviteAccepted
                NotificationTypeSDK.OrganizationInviteDeclined -> TeamInviteDeclined
                NotificationTypeSDK.TrainingCompletionAdded -> TrainingCompletionAdded
                NotificationTypeSDK.TrainingCompletionRequestApproved -> TrainingCompletionRequestApproved
                NotificationTypeSDK.TrainingCompletionRequestRejected -> TrainingCompletionRequestRejected
                NotificationTypeSDK.TrainingCompletionRequestMade -> TrainingCompletionRequestMade
                NotificationTypeSDK.MaintenanceCompleted -> MaintenanceCompleted
                NotificationTypeSDK.MaintenanceAlmostDue -> MaintenanceAlmostDue
                NotificationTypeSDK.MaintenanceDue -> MaintenanceDue
                NotificationTypeSDK.IncidentReported -> IncidentReported
                NotificationTypeSDK.IncidentFollowUpAdded -> IncidentFollowUpAdded
                NotificationTypeSDK.IncidentCompleted -> IncidentCompleted
                NotificationTypeSDK.MedicalCertificateExpired -> MedicalCertificateExpired
                NotificationTypeSDK.MedicalCertificateAlmostExpired -> MedicalCertificateAlmostExpired
                // Match order here differs from the declaration order, which is harmless because
                // each branch compares by value.
                NotificationTypeSDK.PilotCertificateExpired -> PilotCertificateExpired
                NotificationTypeSDK.PilotCertificateAlmostExpired -> PilotCertificateAlmostExpired
                NotificationTypeSDK.FlightApprovalStatusChanged -> FlightApprovalStatusChanged
                // Internal review requests keep their own review type
                NotificationTypeSDK.FlightInternalApprovalNeedsReview -> FlightInternalApprovalNeedsReview
                // This branch is what keeps null input from failing the exhaustiveness check.
                null -> null
            }
        }
    }
}
