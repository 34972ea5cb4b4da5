/*
 * Holds one batch of flight commands as an issuedAt timestamp plus one optional parameter object
 * per command kind; a command counts as present only when its property is non-null, so any subset,
 * including none, can be carried.
 */
package nl.quavinia.sdk.model

/**
 * Every property defaults to null, so the no-argument constructor yields an empty instance; the
 * generated equals and copy cover all 21 properties.
 */
data class FlightCommandsResponse(
    var issuedAt: Long? = null,

    var rth: RTHParameters? = null,

    var zoomCamera: ZoomCameraParameters? = null,

    var cameraMode: CameraModeParameters? = null,

    var hold: HoldParameters? = null,

    var rotateGimbal: RotateGimbalParameters? = null,

    var goTo: GoToParameters? = null,

    var startLiveStream: StartLiveStreamParameters? = null,

    var stopLiveStream: StopLiveStreamParameters? = null,

    var startRecording: StartRecordingParameters? = null,

    var stopRecording: StopRecordingParameters? = null,

    var takePicture: TakePictureParameters? = null,

    var switchCamera: SwitchCameraParameters? = null,

    var steer: SteerParameters? = null,

    var takeOff: TakeOffParameters? = null,

    var land: LandParameters? = null,

    var emergencyKill: EmergencyKillParameters? = null,

    var shutdown: ShutdownParameters? = null,

    var boot: BootParameters? = null,

    var toggleRemoteControls: ToggleRemoteControlsParameters? = null,

    var toggleMission: ToggleMissionParameters? = null

)
