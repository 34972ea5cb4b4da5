/*
 * Lists network types, which Gson reads and writes as the strings "-1", "0" and "1".
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class NetworkType {
    @SerializedName("-1") UNKNOWN,
    // Mobile (4G)
    @SerializedName("0") MOBILE_4G,
    // Ethernet
    @SerializedName("1") ETHERNET,
}
