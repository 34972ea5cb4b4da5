package nl.quavinia.sdk.model

/**
 * Every command slot is nullable and defaults to null, so FlightCommands() holds no command and
 * callers set only the ones they need. Nothing here limits how many slots are set at once. As a
 * data class, equals, hashCode and copy cover all twenty slots, and since they are var, changing
 * one changes the hash of an instance already used as a map key.
 */
data class FlightCommands(
    /**
     * Return to home.
     */
    var rth: RTHParameters? = null,

    /**
     * Zoom on the camera.
     */
    var zoomCamera: ZoomCameraParameters? = null,

    /**
     * Change the camera mode.
     */
    var cameraMode: CameraModeParameters? = null,

    /**
     * Command to hold a certain position.
     */
    var hold: HoldParameters? = null,

    /**
     * Command to rotate the gimbal.
     */
    var rotateGimbal: RotateGimbalParameters? = null,

    /**
     * Go to a location.
     */
    var goTo: GoToParameters? = null,

    /**
     * Start the live stream.
     */
    var startLiveStream: StartLiveStreamParameters? = null,

    /**
     * Stop the live stream.
     */
    var stopLiveStream: StopLiveStreamParameters? = null,

    /**
     * Start recording.
     */
    var startRecording: StartRecordingParameters? = null,

    /**
     * Stop recording.
     */
    var stopRecording: StopRecordingParameters? = null,

    /**
     * Command to take a picture.
     */
    var takePicture: TakePictureParameters? = null,

    /**
     * Switch the main camera.
     */
    var switchCamera: SwitchCameraParameters? = null,

    /**
     * Steer the drone.
     */
    var steer: SteerParameters? = null,

    /**
     * Take off the drone.
     */
    var takeOff: TakeOffParameters? = null,

    /**
     * Land the drone.
     */
    var land: LandParameters? = null,

    /**
     * Emergency kill of the drone motors.
     */
    var emergencyKill: EmergencyKillParameters? = null,

    /**
     * Shut down the system.
     */
    var shutdown: ShutdownParameters? = null,

    /**
     * Power on the system.
     */
    var boot: BootParameters? = null,

    /**
     * Toggle the remote controls.
     */
    var toggleRemoteControls: ToggleRemoteControlsParameters? = null,

    /**
     * Toggle the mission.
     */
    var toggleMission: ToggleMissionParameters? = null
)
