/*
 * Gson writes each status as a numeric string, "1" to "5" in declaration order, and reads
 * unmatched values as null.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class ServiceStatus {
    @SerializedName("1")
    OK,
    @SerializedName("2")
    STARTING,
    @SerializedName("3")
    STOPPED,
    @SerializedName("4")
    ERRORED,
    @SerializedName("5")
    DANGER,
}
