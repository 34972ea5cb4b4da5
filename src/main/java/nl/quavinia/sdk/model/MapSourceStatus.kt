/*
 * Map source processing states, which Gson converts to and from their SerializedName strings.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class MapSourceStatus {
    @SerializedName(value = "processing") Processing,
    @SerializedName(value = "ready") Ready,
    @SerializedName(value = "failed") Failed,
}
