/*
 * Lists sort directions, which Gson reads and writes as "asc" and "desc".
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class Orders {
    @SerializedName("asc")
    Ascending,
    @SerializedName("desc")
    Descending
}
