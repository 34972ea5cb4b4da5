/*
 * Login method choice, mapped by Gson to and from lowercase-style JSON strings.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Values: Based,MicrosoftSSO
 */
enum class LoginMethod {

    @SerializedName("based")
    Based,

    @SerializedName("microsoftSSO")
    MicrosoftSSO;
}
