/*
 * Two-valued status; the SerializedName tags map camel-case JSON strings to these constants.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class Airworthiness {
    @SerializedName("airWorthy") AirWorthy,
    @SerializedName("notAirWorthy") NotAirWorthy
}
