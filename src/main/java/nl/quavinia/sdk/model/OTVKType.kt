/*
 * Has one constant, DockLogin, which Gson maps to and from "dockLogin".
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class OTVKType {
    @SerializedName("dockLogin")
    DockLogin
}
