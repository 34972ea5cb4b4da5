package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

/** This indicates whether a direct remote control link to the drone was established. */
enum class DrcState {
    /**
     * Gson matches these lowercase strings, not the constant names, on the wire.
     */
    @SerializedName("disconnected")
    Disconnected,
    @SerializedName("connecting")
    Connecting,
    @SerializedName("connected")
    Connected,
}
