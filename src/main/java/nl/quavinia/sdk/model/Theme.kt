/*
 * Names the dark and light themes, which Gson writes and reads as lowercase strings.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class Theme {
    @SerializedName("dark") Dark,
    @SerializedName("light") Light,
}
