/*
 * Two states that Gson maps to and from the lowercase strings enabled and disabled.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class RemoteControlStatus {
    @SerializedName("enabled")
    Enabled,
    @SerializedName("disabled")
    Disabled
}
