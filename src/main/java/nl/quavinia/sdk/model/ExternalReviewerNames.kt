/*
 * Single-value enum; Gson reads and writes it as the text shown.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class ExternalReviewerNames {
    @SerializedName("LVNL")
    LVNL
}
