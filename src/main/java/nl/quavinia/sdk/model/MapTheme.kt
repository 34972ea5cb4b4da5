/*
 * Map themes, which Gson converts to and from the lowercase strings in their SerializedName
 * annotations.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class MapTheme {
    @SerializedName(value = "light") Light,
    @SerializedName(value = "dark") Dark,
    @SerializedName(value = "topo") Topo,
    @SerializedName(value = "satellite") Satellite,
}
