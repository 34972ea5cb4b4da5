/*
 * Maintenance states, each read and written by Gson as the string in its SerializedName
 * annotation.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class MaintenanceStatus {
    @SerializedName(value = "noBehaviour") NoBehaviour,
    @SerializedName(value = "due") Due,
    @SerializedName(value = "close") Close,
    @SerializedName(value = "good") Good,
}
