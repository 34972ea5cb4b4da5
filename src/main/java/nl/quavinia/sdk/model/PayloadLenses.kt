/*
 * Lists payload lens kinds; Gson reads and writes each one by its lowercase SerializedName string.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class PayloadLenses {
    @SerializedName("zoom")
    Zoom,
    @SerializedName("wide")
    Wide,
    @SerializedName("ir")
    IR,
    @SerializedName("narrow_band")
    NarrowBand
}
