/*
 * Drives the DJI camera for photos and video, from app calls and from the remote controller's
 * shutter and record buttons. listenForCamera caches the camera's mode and recording flag and
 * folds them into a Photo, Video or Recording state flow. The button handlers and switchCameraMode
 * branch on that state. Failed key actions are pushed to an error flow, and each photo also emits
 * to an animation flow. Both flows are fed through Main-dispatcher scopes that stopListen cancels
 * and later emits recreate. stopListen also drops the key listeners registered under this object.
 */
package nl.quavinia.dji.services

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.listen
import dji.v5.et.set
import dji.v5.manager.KeyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.dji.model.media.CameraModeState
import nl.quavinia.dji.model.media.MediaError
import nl.quavinia.dji.services.components.CameraManager
import timber.log.Timber

class DjiMediaService(private val cameraManager: CameraManager) {
    /**
     * Starts as Photo, so button presses that come before any camera update are handled as in
     * photo mode.
     */
    private val _cameraModeState = MutableStateFlow(CameraModeState.Photo)

    private var isRecording = false
    /**
     * Both caches are written only by the key listeners; the mode stays UNKNOWN until the first
     * camera-mode update.
     */
    private var cameraMode = CameraMode.UNKNOWN

    /**
     * Nullable so stopListen can cancel and clear it; emitMediaError creates a fresh scope when it
     * is null.
     */
    private var mediaErrorsScope: CoroutineScope? = CoroutineScope(Dispatchers.Main)
    /**
     * No replay or buffer, so an error emitted while nothing collects is dropped.
     */
    private val mediaErrorsFlow = MutableSharedFlow<MediaError>()

    private var animatePhotoScope: CoroutineScope? = CoroutineScope(Dispatchers.Main)
    private val animatePhotoFlow = MutableSharedFlow<Boolean>()

    val cameraModeState get() = _cameraModeState.value
    fun subscribeToCameraMode(): StateFlow<CameraModeState> = _cameraModeState.asStateFlow()

    fun subscribeToMediaErrors(): SharedFlow<MediaError> = mediaErrorsFlow.asSharedFlow()
    fun subscribeToAnimatePhoto(): SharedFlow<Boolean> = animatePhotoFlow.asSharedFlow()

    fun listenForCamera() {
        // The camera index is read once here, so these listeners stay on that index even if the
        // active camera changes later.
        CameraKey.KeyCameraMode.create(currentCameraIndex).listen(this, false) {
            // A null value becomes UNKNOWN, which maps to the Photo state.
            cameraMode = it ?: CameraMode.UNKNOWN
            setCameraModeState()
        }

        CameraKey.KeyIsRecording.create(currentCameraIndex).listen(this, false) {
            isRecording = it ?: false
            setCameraModeState()
        }
    }

    private fun setCameraModeState() {
        _cameraModeState.update {
            // Only VIDEO_NORMAL counts as video; for example, recording true with PHOTO_NORMAL
            // still yields Photo, while VIDEO_NORMAL with recording true yields Recording.
            if (cameraMode == CameraMode.VIDEO_NORMAL) {
                if (isRecording) CameraModeState.Recording else CameraModeState.Video
            } else {
                CameraModeState.Photo
            }
        }
    }

    fun setupPhysicalButtons() {
        // Shutter button logic
        RemoteControllerKey.KeyShutterButtonDown.create().listen(this, false) {
            // Only a press (true) acts; a release or a null value is ignored.
            if (it != true) return@listen

            when (cameraModeState) {
                CameraModeState.Photo -> {
                    shootPhoto()
                }
                // In Recording, switchCameraMode stops the recording first and then switches to
                // photo.
                CameraModeState.Video, CameraModeState.Recording -> {
                    switchCameraMode()
                }
                else -> {}
            }
        }

        // Record button logic
        RemoteControllerKey.KeyRecordButtonDown.create().listen(this, false) {
            if (it != true) return@listen

            when (cameraModeState) {
                CameraModeState.Photo -> {
                    switchCameraMode()
                }
                CameraModeState.Video -> {
                    startVideoRecord()
                }
                CameraModeState.Recording -> {
                    stopVideoRecord()
                }
                else -> {}
            }
        }
    }

    fun switchCameraMode() {
        when (cameraModeState) {
            CameraModeState.Photo -> {
                setDjiCameraMode(CameraMode.VIDEO_NORMAL)
            }
            CameraModeState.Video -> {
                setDjiCameraMode(CameraMode.PHOTO_NORMAL)
            }
            CameraModeState.Recording -> {
                // The photo-mode switch runs only from the success callback, so a failed stop
                // leaves the camera in video and emits ERROR_VIDEO_STOP.
                CameraKey.KeyStopRecord.create(currentCameraIndex).action(
                    { Timber.i("Stopped recording"); setDjiCameraMode(CameraMode.PHOTO_NORMAL) },
                    { emitMediaError(MediaError.ERROR_VIDEO_STOP); Timber.i("Stop record failed: ${it.errorCode()} ${it.description()}") }
                )
            }
            else -> {}
        }
    }

    /**
     * The set is asynchronous; the cached cameraMode changes only when the mode listener reports
     * the new value.
     */
    private fun setDjiCameraMode(cameraMode: CameraMode) {
        CameraKey.KeyCameraMode.create(currentCameraIndex).set(
            cameraMode,
            onFailure = {
                emitMediaError(MediaError.ERROR_SWITCH_MODE)
            })
    }

    fun startVideoRecord() {
        val cameraIndex = currentCameraIndex

        // The mode switch is not awaited, so the checks and the start action below run at once,
        // possibly before the camera is in video mode.
        if (cameraMode != CameraMode.VIDEO_NORMAL) {
            setDjiCameraMode(CameraMode.VIDEO_NORMAL)
        }

        if (isRecording) {
            emitMediaError(MediaError.ERROR_VIDEO_ALREADY_RECORDING)
            return
        }

        // A value of 30 is refused and 31 proceeds. The getter returns 0 when there is no active
        // camera, so recording is then always refused, even though currentCameraIndex would fall
        // back to LEFT_OR_MAIN.
        if (availableRecordingTime <= 30) {
            emitMediaError(MediaError.ERROR_SPACE_VIDEO)
            Timber.i("Cannot record video due to insufficient space")
            return
        }

        CameraKey.KeyStartRecord.create(cameraIndex).action(
            { Timber.i("Started recording") },
            { emitMediaError(MediaError.ERROR_VIDEO_START); Timber.i("Start record failed: ${it.errorCode()} ${it.description()}") }
        )
    }

    fun stopVideoRecord() {
        // Judged on the cached fields; when they don't show an active video recording, the call
        // does nothing and emits no error.
        if (cameraMode == CameraMode.VIDEO_NORMAL && isRecording) {
            CameraKey.KeyStopRecord.create(currentCameraIndex).action(
                { Timber.i("Stopped recording") },
                { emitMediaError(MediaError.ERROR_VIDEO_STOP); Timber.i("Stop record failed: ${it.errorCode()} ${it.description()}") }
            )
        }
    }

    fun shootPhoto() {
        val cameraIndex = currentCameraIndex

        if (cameraMode != CameraMode.PHOTO_NORMAL) {
            setDjiCameraMode(CameraMode.PHOTO_NORMAL)
        }

        // Recreated if stopListen cleared it, so the animation signal still fires after a stop.
        if (animatePhotoScope == null) animatePhotoScope = CoroutineScope(Dispatchers.Main)
        // Emitted before the shoot action and regardless of whether it succeeds.
        animatePhotoScope?.launch { animatePhotoFlow.emit(true) }

        CameraKey.KeyStartShootPhoto.create(cameraIndex).action(
            { Timber.i("Started shoot photo") },
            { emitMediaError(MediaError.ERROR_PHOTO); Timber.i("Shoot photo failed: ${it.errorCode()} ${it.description()}") }
        )
    }

    private fun emitMediaError(error: MediaError) {
        if (mediaErrorsScope == null) mediaErrorsScope = CoroutineScope(Dispatchers.Main)
        mediaErrorsScope?.launch { mediaErrorsFlow.emit(error) }
    }

    /**
     * Falls back to LEFT_OR_MAIN when no camera is active.
     */
    private val currentCameraIndex get() = cameraManager.activeCameraIndex ?: ComponentIndexType.LEFT_OR_MAIN

    fun stopListen() {
        // After this, state no longer updates until listenForCamera and setupPhysicalButtons are
        // called again.
        KeyManager.getInstance().cancelListen(this)

        animatePhotoScope?.cancel()
        // Cancelling drops any emits still waiting for collectors.
        mediaErrorsScope?.cancel()

        animatePhotoScope = null
        mediaErrorsScope = null
    }

    val availableRecordingTime: Int
        get() {
            // `?: return 0` leaves the getter early when there is no active index; a null storage
            // info or duration also gives 0.
            return CameraKey.KeyCameraStorageInfos.create(cameraManager.activeCameraIndex ?: return 0).get()?.currentCameraStorageInfo?.availableVideoDuration ?: 0
        }
}
