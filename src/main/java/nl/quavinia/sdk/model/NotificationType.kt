/*
 * Lists notification kinds, each tied by Gson to a camel-case wire string, so JSON
 * "incidentReported" becomes IncidentReported and back. The kinds cover organization invites,
 * training completions and their requests, maintenance, incidents, medical and pilot certificates,
 * and flight approvals. Gson's default enum handling yields null for a string not listed here.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches these constants by their SerializedName strings, not by position, so reordering
 * them changes ordinals but leaves the JSON unchanged.
 */
enum class NotificationType {
    @SerializedName("organizationInviteResult")
    OrganizationInviteResult,

    @SerializedName("organizationInvite")
    OrganizationInvite,

    @SerializedName("organizationInviteAccepted")
    OrganizationInviteAccepted,

    @SerializedName("organizationInviteDeclined")
    OrganizationInviteDeclined,

    @SerializedName("trainingCompletionAdded")
    TrainingCompletionAdded,

    @SerializedName("trainingCompletionRequestApproved")
    TrainingCompletionRequestApproved,

    @SerializedName("trainingCompletionRequestRejected")
    TrainingCompletionRequestRejected,

    @SerializedName("trainingCompletionRequestMade")
    TrainingCompletionRequestMade,

    @SerializedName("maintenanceCompleted")
    MaintenanceCompleted,

    @SerializedName("maintenanceAlmostDue")
    MaintenanceAlmostDue,

    @SerializedName("maintenanceDue")
    MaintenanceDue,

    @SerializedName("incidentReported")
    IncidentReported,

    @SerializedName("incidentFollowUpAdded")
    IncidentFollowUpAdded,

    @SerializedName("incidentCompleted")
    IncidentCompleted,

    @SerializedName("medicalCertificateExpired")
    MedicalCertificateExpired,

    @SerializedName("medicalCertificateAlmostExpired")
    MedicalCertificateAlmostExpired,

    @SerializedName("pilotCertificateAlmostExpired")
    PilotCertificateAlmostExpired,

    @SerializedName("pilotCertificateExpired")
    PilotCertificateExpired,

    @SerializedName("flightApprovalStatusChanged")
    FlightApprovalStatusChanged,

    @SerializedName("flightInternalApprovalNeedsReview")
    FlightInternalApprovalNeedsReview
}
