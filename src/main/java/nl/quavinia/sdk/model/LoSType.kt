package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * - `VLOS`:  Visual line of sight.
 * - `EVLOS`:  Extended Visual line of sight.
 * - `BVLOS`:  Beyond Visual line of sight.
 *
 * Values: VLOS,EVLOS,BVLOS
 */
enum class LoSType {

    /**
     * Wire values are lowercase. Gson matches them exactly, so "VLOS" reads as null.
     */
    @SerializedName("vlos")
    VLOS,

    @SerializedName("evlos")
    EVLOS,

    @SerializedName("bvlos")
    BVLOS;
}
