/*
 * Two certificate kinds, serialized by Gson as the lowercase strings pilot and medical.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class CertificateTypes {
    @SerializedName("pilot")
    Pilot,
    @SerializedName("medical")
    Medical,
}
