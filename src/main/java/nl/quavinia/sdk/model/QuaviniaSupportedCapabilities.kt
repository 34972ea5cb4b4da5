/*
 * Groups twenty optional command entries, each typed by its own class and defaulting to null, so
 * callers set only the entries they have.
 */
package nl.quavinia.sdk.model

/**
 * Because every parameter has a default, it can be built with no arguments, and data-class
 * equality compares all twenty fields.
 */
data class QuaviniaSupportedCapabilities(
    var rth: RTH? = null,
    var zoomCamera: ZoomCamera? = null,
    var cameraMode: CameraMode? = null,
    var hold: Hold? = null,
    var rotateGimbal: RotateGimbal? = null,
    var goTo: GoTo? = null,
    var startLiveStream: StartLiveStream? = null,
    var stopLiveStream: StopLiveStream? = null,
    var startRecording: StartRecording? = null,
    var stopRecording: StopRecording? = null,
    var takePicture: TakePicture? = null,
    var switchCamera: SwitchCamera? = null,
    var steer: Steer? = null,
    var takeOff: TakeOff? = null,
    var land: Land? = null,
    var emergencyKill: EmergencyKill? = null,
    var shutdown: Shutdown? = null,
    var boot: Boot? = null,
    var toggleRemoteControls: ToggleRemoteControls? = null,
    var toggleMission: ToggleMission? = null,
)
