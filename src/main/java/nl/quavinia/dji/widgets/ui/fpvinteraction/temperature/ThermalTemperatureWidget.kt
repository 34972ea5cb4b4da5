/*
 * Shows a live temperature reading while the camera's active stream source is the infrared camera.
 * Construction and each later attach start a coroutine that watches the active mode, turns on
 * thermal measuring, and writes each reading into the bound views; detaching cancels it. Pointer
 * positions arrive in parent pixels and are divided by the size given to setParentDims before
 * going to measureTempAtPoint, so setParentDims must be called with nonzero sizes before pointer
 * events have any effect.
 */
package nl.quavinia.dji.widgets.ui.fpvinteraction.temperature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import nl.quavinia.core.utils.getTemperatureReading
import nl.quavinia.data.services.user.UserService
import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.feature_dji.databinding.WidgetThermalTemperatureBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class ThermalTemperatureWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent, TemperatureHolder {

    private val cameraManager by inject<CameraManager>()
    private val binding = WidgetThermalTemperatureBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The scope outlives attach cycles; only collectJob is cancelled on detach, so the same scope
     * can launch a new collector on re-attach.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var collectJob: Job? = null
    private val _isThermalModeActive = MutableStateFlow(false)
    val isThermalModeActive: StateFlow<Boolean> = _isThermalModeActive.asStateFlow()
    /**
     * Parent width and height in pixels; both stay 0 until setParentDims is called, and
     * onPointerPositionChanged drops every event until then.
     */
    private var parentDims = 0 to 0

    init {
        collectActiveMode()
    }

    private fun collectActiveMode() {
        collectJob = scope.launch {
            Timber.d("ThermalTemperatureWidget :: calling init")

            cameraManager.subscribeToActiveMode().collect { newMode ->

                Timber.d("ThermalTemperatureWidget :: collected active mode $newMode")

                if (newMode == CameraVideoStreamSourceType.INFRARED_CAMERA) {

                    cameraManager.setupThermalMeasuringMode()
                    cameraManager.listenForTempReading { temp ->

                        binding.flTemperature.visibility = if (temp == null) INVISIBLE else VISIBLE
                        binding.tvTemperature.text = temp?.let { context.getTemperatureReading(it, UserService.units) }
                    }
                    _isThermalModeActive.value = true
                } else {
                    _isThermalModeActive.value = false
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The collector started in init is still active on the first attach, so this relaunches
        // only after a detach has cancelled it.
        if (collectJob?.isActive != true) collectActiveMode()
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onPointerPositionChanged(x: Double, y: Double) {

        val parentWidth = parentDims.first
        val parentHeight = parentDims.second
        // Dividing by a zero size would give Infinity or NaN fractions, so the event is dropped
        // instead.
        if (parentWidth == 0 || parentHeight == 0) {
            Timber.d("ThermalTemperatureWidget :: parent dims were 0.")
            return
        }

        Timber.d("ThermalTemperatureWidget :: pre-normalization coordinates ($x,$y)")

        // Normalize the pointer position to fractions of the parent size
        val xPercentage: Double = x / parentWidth.toDouble()
        val yPercentage: Double = y / parentHeight.toDouble()

        Timber.d("ThermalTemperatureWidget :: post-normalization coordinates ($xPercentage,$yPercentage)")

        cameraManager.measureTempAtPoint(xPercentage, yPercentage)
    }

    fun setParentDims(width: Int, height: Int) {

        Timber.d("ThermalTemperatureWidget :: Setting parent width,height to ($width,$height)")
        parentDims = width to height
    }

    /**
     * Read from the laid-out view on each access, so this is 0 before the first layout pass.
     */
    val pointerWidth: Int get() = binding.ivPointer.width

    val widgetHeight: Int get() = binding.root.height
}
