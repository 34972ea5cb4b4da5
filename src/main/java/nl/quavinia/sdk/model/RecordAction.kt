/*
 * Names two record actions, which Gson reads and writes as the lowercase strings set and delete.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class RecordAction {
    @SerializedName("set")
    Set,
    @SerializedName("delete")
    Delete
}
