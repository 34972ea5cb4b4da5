/*
 * Tracks the aircraft's available cameras and their video stream sources as StateFlows, and drives
 * the DJI camera stream, zoom, exposure, focus and thermal spot-metering keys. listenForCameras
 * feeds the camera list and setup stores the surface and its size. selectNextCamera or zoom then
 * picks a camera, puts the surface on its stream and reloads that camera's source list, which
 * selectNextMode and zoom switch through. Source changes go through an asynchronous key set, so
 * the active mode flow updates only on success. reset detaches the surface and listener and
 * empties the camera list, but keeps the last active camera and mode.
 */
package nl.quavinia.dji.services.components

import android.view.Surface
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation
import dji.sdk.keyvalue.value.camera.CameraExposureMode
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.DoublePoint2D
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.et.set
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.interfaces.ICameraStreamManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.quavinia.data.utils.isApproximatelyEqualWithPrecision
import timber.log.Timber

class CameraManager {

    /**
     * Replaced as a whole by availableCamerasListener on each SDK emission and emptied by reset;
     * selectNextCamera and selectCamera return early while it is empty.
     */
    private val _availableCameras = MutableStateFlow(AvailableCamerasState())
    /**
     * Source range of the active camera, loaded in selectCamera; selectNextMode and
     * selectCameraMode do nothing while it holds one entry or fewer.
     */
    private var _cameraModes = MutableStateFlow(AvailableModesState())
    /**
     * Set only from the success callback in selectCameraMode, so it can lag behind a pending or
     * failed source change.
     */
    private var _activeMode = MutableStateFlow<CameraVideoStreamSourceType?>(null)
    private var _activeCamera = MutableStateFlow<ComponentIndexType?>(null)
    /**
     * Stream size passed to putCameraStreamSurface; zero until setup runs.
     */
    private var width = 0
    private var height = 0

    private var surface: Surface? = null
    /**
     * True once a surface has been put on a camera stream, and false again after reset.
     */
    var streamStarted = false

    fun subscribeToActiveMode(): StateFlow<CameraVideoStreamSourceType?> {
        return _activeMode.asStateFlow()
    }

    fun subscribeToActiveCamera(): StateFlow<ComponentIndexType?> {
        return _activeCamera.asStateFlow()
    }

    /**
     * Only stores the values; nothing is attached until a camera is selected, so this must run
     * before selectNextCamera for the feed to appear.
     */
    fun setup(surface: Surface, width: Int, height: Int) {
        Timber.i("CameraManager :: Setup called with args: $surface, $width, $height")
        this.surface = surface
        this.width = width
        this.height = height
    }

    fun listenForCameras() {
        // Registers the same listener instance that reset later removes.
        MediaDataCenter.getInstance().cameraStreamManager.addAvailableCameraUpdatedListener(availableCamerasListener)
    }

    fun subscribeToCameraModes(): StateFlow<AvailableModesState>{
        return _cameraModes.asStateFlow()
    }

    /**
     * Cycles through the available cameras in list order; with usePrevCameraIfAvailable and a
     * current camera it reselects that camera, which puts the surface back on its stream after a
     * reset and a new setup.
     */
    fun selectNextCamera(usePrevCameraIfAvailable: Boolean = false) {
        Timber.i("CameraManager :: Called selectNextCamera")
        val availableCameras = _availableCameras.value.cameras
        if (availableCameras.isEmpty()) {
            Timber.i("CameraManager :: no available cameras found, returning.")
            return
        }
        Timber.i("CameraManager :: Select the cameras from above: $availableCameras")
        // With no camera chosen yet, LEFT_OR_MAIN wins if it is listed; otherwise FPV is chosen
        // without checking that it is in the list.
        val selected: ComponentIndexType = if (_activeCamera.value == null) {
            Timber.i("CameraManager :: active camera was null : selecting camera")
            val isMainCam = availableCameras.contains(ComponentIndexType.LEFT_OR_MAIN)
            if (isMainCam) {
                Timber.i("CameraManager :: Selected main")
                ComponentIndexType.LEFT_OR_MAIN
            } else {
                Timber.i("CameraManager :: Selected FPV camera")
                ComponentIndexType.FPV
            }
        } else if (!usePrevCameraIfAvailable) {
            Timber.i("CameraManager :: NON NULL active camera, iterating available cameras")
            val index = availableCameras.indexOfFirst { it == _activeCamera.value }
            Timber.i("CameraManager :: Index of active camera (${_activeCamera.value}) = $index")
            // indexOfFirst gives -1 when the active camera is no longer listed, which falls back
            // to the same main/FPV choice.
            if (index < 0 || index > availableCameras.size) {
                Timber.i("CameraManager :: Index was out of range")
                val isMainCam = availableCameras.contains(ComponentIndexType.LEFT_OR_MAIN)
                if (isMainCam) {
                    Timber.i("CameraManager :: Selected MAIN camera")
                    ComponentIndexType.LEFT_OR_MAIN
                } else {
                    Timber.i("CameraManager :: Selected FPV camera")
                    ComponentIndexType.FPV
                }
            } else {
                Timber.i("CameraManager :: index was in range (0,${availableCameras.size}), incrementing by 1")
                val next = index + 1
                // Wraps to the start: with [LEFT_OR_MAIN, FPV] and FPV active, index 1 gives next
                // 2, which is not below the size 2, so LEFT_OR_MAIN is picked.
                val nextSafe = if (next < availableCameras.size) (next) else 0
                Timber.i("CameraManager :: Selected camera will be ${availableCameras[nextSafe]}")
                availableCameras[nextSafe]
            }
        } else {
            _activeCamera.value!!
        }
        Timber.i("CameraManager :: Camera selected is $selected")
        selectCamera(selected)
    }

    fun subscribeToCameras(): StateFlow<AvailableCamerasState> {
        return _availableCameras.asStateFlow()
    }

    /**
     * Mirrors selectNextCamera for the active camera's stream sources; it needs an active camera
     * and at least two sources.
     */
    fun selectNextMode(usePrevModeIfAvailable: Boolean = false) {
        if (_activeCamera.value == null) return

        val cameraModes = _cameraModes.value.modes
        Timber.d("CameraManager :: selectNextMode() = $cameraModes")
        if (cameraModes.size <= 1) return

        val selected = if (_activeMode.value == null) {
            // Get the initial video source type in null state
            val videoSourceType = CameraKey.KeyCameraVideoStreamSource.create(_activeCamera.value!!).get() ?: return
            Timber.d("CameraManager :: selectNextMode() activeMode was null , creating for cam ${_activeCamera.value} with mode $videoSourceType")
            videoSourceType
        } else if (!usePrevModeIfAvailable) {
            // An active mode missing from the list gives index -1, so next is 0 and the first
            // source is chosen; with three sources and the last one active, next is 3, which wraps
            // to 0.
            val index = _cameraModes.value.modes.indexOfFirst { _activeMode.value == it }
            val next = index + 1
            val nextSafe = if ((next >= 0) && (next < _cameraModes.value.modes.size)) (
                    next
                    ) else 0

            _cameraModes.value.modes[nextSafe]
        } else {
            _activeMode.value!!
        }
        Timber.d("CameraManager :: selectNextMode() will call selectCameraMode with $selected")
        selectCameraMode(selected)
    }

    fun subscribeToModes(): StateFlow<AvailableModesState> {
        return _cameraModes.asStateFlow()
    }

    val activeCameraIndex: ComponentIndexType?
        get() = _activeCamera.value

    fun zoom(value: Double) {
        // Finds the first listed camera whose source range includes ZOOM_CAMERA, using one
        // synchronous key read per camera; with none, nothing happens.
        val zoomSupportedCamera = _availableCameras.value.cameras.firstOrNull { camera ->
            val modes = getAvailableModes(camera)
            modes.modes.contains(CameraVideoStreamSourceType.ZOOM_CAMERA)
        } ?: return

        // Switch to the first camera offering the zoom source before applying the ratio.
        selectCamera(zoomSupportedCamera)
        // Takes effect only if selectCamera just loaded two or more sources, which needs a surface
        // from setup. The ratio below is written straight away, without waiting for the source
        // change callback.
        selectCameraMode(CameraVideoStreamSourceType.ZOOM_CAMERA)
        val activeCamera = _activeCamera.value
        if (activeCamera != null) {
            CameraKey.KeyCameraZoomRatios.create(activeCamera).set(value)
        }
    }

    fun setExposureCompensation(value: Int) {
        // Exposure mode is switched to PROGRAM first; the compensation is the enum constant whose
        // value() equals the argument, or null when none matches. Both keys are created without a
        // component index.
        CameraKey.KeyExposureMode.create().set(CameraExposureMode.PROGRAM)
        CameraKey.KeyExposureCompensation.create().set(CameraExposureCompensation.values().firstOrNull { it.value() ==  value} )
    }

    fun focusAtPoint(x: Double, y: Double) {
        // Focus mode is set to AF before the target point is written.
        CameraKey.KeyCameraFocusMode.create().set(CameraFocusMode.AF)
        CameraKey.KeyCameraFocusTarget.create().set(DoublePoint2D(x, y))
    }

    /**
     * Active camera and mode are left as they were, so a later setup, listenForCameras and
     * selectNextCamera(true) can restore the same camera.
     */
    fun reset() {
        Timber.i("CameraManager :: Calling reset function")
        streamStarted = false
        MediaDataCenter.getInstance().cameraStreamManager
            .removeAvailableCameraUpdatedListener(availableCamerasListener)

        if (this.surface != null) {
            Timber.i("CameraManager :: Removing old surface from stream ${this.surface}")
            MediaDataCenter.getInstance().cameraStreamManager.removeCameraStreamSurface(
                this.surface!!
            )
        }
        this.surface = null
        _availableCameras.value = AvailableCamerasState()
    }

    /**
     * Keeps the current camera when the list is empty. Without a surface the camera is recorded,
     * but neither the stream nor the source list is touched.
     */
    private fun selectCamera(camera: ComponentIndexType) {
        Timber.i("CameraManager :: Called selectCamera function")
        if (_availableCameras.value.cameras.isEmpty()) return
        _activeCamera.value = camera

        if (surface == null) return
        Timber.i("CameraManager :: Starting the video feed with the camera: ${_activeCamera.value}")

        _activeCamera.value?.let {
            Timber.i("CameraManager :: Adding surface $surface back to stream for camera $camera")
            streamStarted = true
            MediaDataCenter.getInstance().cameraStreamManager
                .putCameraStreamSurface(
                    it, surface!!, width, height,
                    ICameraStreamManager.ScaleType.CENTER_CROP
                )
        }

        // Reloads the source list for the newly active camera so later mode changes see its range.
        getAvailableModes()
    }

    private fun selectCameraMode(mode: CameraVideoStreamSourceType) {
        Timber.d("CameraManager:: selectCameraMode() - activeCamera is ${_activeCamera.value}")
        if (_activeCamera.value == null) return
        val cameraModes = _cameraModes.value.modes
        Timber.d("CameraManager:: selectCameraMode() - available modes = $cameraModes")
        if (cameraModes.size <= 1) return

        // The key set is asynchronous; _activeMode changes only in onSuccess, and a failure just
        // logs the error code.
        val cameraKey = CameraKey.KeyCameraVideoStreamSource.create(_activeCamera.value!!)
        cameraKey.set(
            mode,
            onSuccess = {
                _activeMode.value = mode
                Timber.d("CameraManager :: set active mode to $mode inside KeyCameraVideoStreamSource.set()!")
                Timber.i("CameraManager :: Successfully changed the mode")
            },
            onFailure = {
                Timber.i("CameraManager :: Cannot change the mode: ${it.errorCode()}")
            }
        )
    }

    private fun getAvailableModes() {
        val camera = _activeCamera.value
        if (camera == null) return

        _cameraModes.value = getAvailableModes(camera)
    }

    /**
     * Synchronous read of the camera's source range; a null result becomes an empty state, which
     * blocks mode changes.
     */
    private fun getAvailableModes(camera: ComponentIndexType): AvailableModesState {
        val cameraKey = CameraKey.KeyCameraVideoStreamSourceRange.create(camera)
        return AvailableModesState(cameraKey.get() ?: emptyList())
    }

    /**
     * Held in a single property so reset can remove the same instance that listenForCameras added.
     */
    private val availableCamerasListener = ICameraStreamManager.AvailableCameraUpdatedListener { cameras ->
        Timber.i("CameraManager :: listenForCameras() emitted $cameras")
        _availableCameras.value = AvailableCamerasState(cameras)
    }

    /**
     * Every thermal call here is fixed to the thermal lens of LEFT_OR_MAIN; this one switches it
     * to SPOT metering, and errors are only logged.
     */
    fun setupThermalMeasuringMode() {
        KeyManager.getInstance().setValue(KeyTools.createCameraKey(CameraKey.KeyThermalTemperatureMeasureMode,
            ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL),
            ThermalTemperatureMeasureMode.SPOT,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.i("CameraManager :: ThermalTempMeasureMode set!")
                }

                override fun onFailure(error: IDJIError) {
                    Timber.e("CameraManager :: set KeyThermalTemperatureMeasureMode - ${error.errorCode()} - ${error.description()}")
                }

            })
    }

    /**
     * Sets the spot-metering point on that thermal lens; success and failure are only logged.
     */
    fun measureTempAtPoint(x: Double, y: Double) {
        val point = DoublePoint2D(x, y)
        Timber.d("${CameraManager::class.simpleName}:: double2dpoint = $point")
        KeyManager.getInstance().setValue(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalSpotMetersurePoint,
                ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL
            ), point,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("CameraManager :: KeyThermalSpotMeasuringPoint set for point $point!")
                }

                override fun onFailure(error: IDJIError) {
                    Timber.d("CameraManager :: set KeyThermalSpotMetersurePoint - ${error.errorCode()} - ${error.description()} for point $point")
                }

            })
    }

    /**
     * Listens with this manager as the holder and forwards only non-null readings that
     * isApproximatelyEqualWithPrecision does not judge equal to the previous one, so repeated
     * readings are dropped.
     */
    fun listenForTempReading(onReadingChanged: (newValue: Double) -> Unit) {
        KeyManager.getInstance().listen(
            KeyTools.createCameraKey(
                CameraKey.KeyThermalSpotMetersureTemperature,
                ComponentIndexType.LEFT_OR_MAIN, CameraLensType.CAMERA_LENS_THERMAL
            ), this)
        { prevTemp: Double?, newTemp: Double? ->
            Timber.i("CameraManager :: Temperature reading is $newTemp, prev was $prevTemp")
            if ((newTemp != null) && (!prevTemp.isApproximatelyEqualWithPrecision(newTemp))) {
                onReadingChanged(newTemp)
            }
        }
    }

}
