/*
 * Enumerates the aircraft classes that SetDronePayload accepts in its uasAircraftClass field.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class SetDroneAllowedUasAircraftClass {
    /**
     * Gson writes and reads each constant by its SerializedName string, not by its Kotlin name.
     */
    @SerializedName("legacyUnder250g") LegacyUnder250g,
    @SerializedName("c0") C0,
    @SerializedName("c1") C1,
    @SerializedName("c2") C2,
    @SerializedName("c3") C3,
    @SerializedName("c4") C4,
    @SerializedName("c5") C5,
    @SerializedName("c6") C6,
    @SerializedName("under1m") Under1m,
    @SerializedName("under3m") Under3m,
    @SerializedName("under6m") Under8m,
    @SerializedName("equalOrAbove8m") EqualOrAbove8m,
    @SerializedName("legacyUnder25kg") LegacyUnder25kg,
}
