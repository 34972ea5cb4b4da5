/*
 * Platform values; Gson writes each by its annotated name, so DOC becomes doc.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class QuaviNiaPlatform {
    @SerializedName("android")
    Android,

    @SerializedName("ios")
    Ios,

    @SerializedName("doc")
    DOC,

    @SerializedName("pilot")
    Pilot
}
