/*
 * Lists user account statuses; Gson maps each constant to its annotated JSON name.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class UserStatus {
    @SerializedName("confirmedEmail")
    ConfirmedEmail,

    @SerializedName("confirmationSent")
    ConfirmationSent,
}
