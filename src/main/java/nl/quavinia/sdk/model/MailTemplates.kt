/*
 * Names the mail templates the SDK can refer to. Gson writes and reads each constant as the
 * numeric string in its annotation, not as the constant's name.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Values: OrganizationInvitationExistingUser,OrganizationInvitationNewUser,SignUpVerification,
 * UserOnboarding,PasswordReset,MaintenanceReminder
 */
enum class MailTemplates {

    /**
     * Renaming a constant keeps its JSON value; changing an annotation string changes the wire
     * value.
     */
    @SerializedName("4579691")
    OrganizationInvitationExistingUser,

    @SerializedName("4631819")
    OrganizationInvitationNewUser,

    @SerializedName("4853716")
    SignUpVerification,

    @SerializedName("2860912")
    UserOnboarding,

    @SerializedName("4878958")
    PasswordReset,

    @SerializedName("6742559")
    MaintenanceReminder;
}
