/*
 * Lists the waypoint action kinds, which Gson reads and writes by each @SerializedName string
 * rather than by the constant name.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class WaypointActionTypes {
    @SerializedName("takePhoto")
    TakePhoto,
    /**
     * Here the JSON names differ from the constant names: startRecording and stopRecording.
     */
    @SerializedName("startRecording")
    StartRecord,
    @SerializedName("stopRecording")
    StopRecord,
    @SerializedName("gimbalRotate")
    GimbalRotate,
    @SerializedName("hold")
    Hold,
    @SerializedName("zoom")
    Zoom,
    @SerializedName("rotateYaw")
    RotateYaw,
    @SerializedName("orientedShoot")
    OrientedShoot,
}
