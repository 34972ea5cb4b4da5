/*
 * Shows the camera's active video stream source as a label beside a fixed default icon, and a tap
 * steps to the next source through the injected CameraManager. Two coroutines drive it. One
 * watches the available modes: it hides the widget unless there are at least two, and it asks the
 * manager to select a mode whenever the list is non-empty. The other rewrites the label on each
 * active-mode change. Both start at construction, are cancelled on detach, and are relaunched on
 * attach when neither is running.
 */
package nl.quavinia.dji.widgets.ui.camera

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetStdLabeledBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class CameraModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener, KoinComponent {

    private var binding: WidgetStdLabeledBinding =
        WidgetStdLabeledBinding.inflate(LayoutInflater.from(context), this, true)

    private val cameraManager by inject<CameraManager>()

    private var defaultIcon: Drawable? =
        ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.dji_ic_camera_mode_default,
            null
        )

    /**
     * Uses the host's lifecycle scope when the context is a LifecycleOwner, and a MainScope
     * otherwise, so the collectors run on the main thread in both cases.
     */
    private val lifecycleScope: CoroutineScope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()

    /**
     * Kept so that detach can cancel each collector and attach can check whether they are still
     * running.
     */
    private var modesJob: Job? = null
    private var activeModeJob: Job? = null

    init {
        // The root is added by hand only in layout preview, and only when inflation left it
        // without a parent, so it is never added twice.
        if (isInEditMode && binding.root.parent == null) {
            addView(binding.root)
        }
        binding.ivIcon.setImageDrawable(defaultIcon)

        setOnClickListener(this)

        listenForState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Init has already launched both collectors, so the first attach finds them active and
        // does nothing. After a detach cancels them, the next attach relaunches them. If just one
        // is active, neither is relaunched.
        if (modesJob?.isActive != true && activeModeJob?.isActive != true) {
            listenForState()
        }
    }

    override fun onDetachedFromWindow() {
        modesJob?.cancel()
        activeModeJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onClick(v: View?) {
        cameraManager.selectNextMode()
    }

    fun listenForState() {
        modesJob = lifecycleScope.launch {
            cameraManager.subscribeToModes().collectLatest { availableModes ->
                Timber.d("CameraModeWidget :: available modes ${availableModes.modes}")
                // For example, one available mode gives GONE, and two give VISIBLE.
                visibility = if (availableModes.modes.size > 1) { VISIBLE } else GONE

                // If a newer list arrives first, collectLatest cancels the work still running for
                // the older list. An empty list leaves the selection untouched.
                if (availableModes.modes.isNotEmpty()) {
                    cameraManager.selectNextMode(true)
                }
            }
        }
        activeModeJob = lifecycleScope.launch {
            // A null mode shows the default name.
            cameraManager.subscribeToActiveMode().collect { activeMode ->
                Timber.d("CameraModeWidget :: got active mode $activeMode")
                binding.tvLabel.text = activeMode.toReadableName(context)
            }
        }
    }

    /**
     * Maps each source type to a localized label, for example ZOOM_CAMERA to the zoom string. Null
     * shares the default entry.
     */
    private fun CameraVideoStreamSourceType?.toReadableName(context: Context): String = when(this) {
        null,
        DEFAULT_CAMERA -> context.getString(R.string.dji_camera_mode_default)
        WIDE_CAMERA -> context.getString(R.string.dji_camera_mode_wide)
        ZOOM_CAMERA -> context.getString(R.string.dji_camera_mode_zoom)
        INFRARED_CAMERA -> context.getString(R.string.dji_camera_mode_infrared)
        NDVI_CAMERA -> context.getString(R.string.dji_camera_mode_ndvi)
        VISION_CAMERA -> context.getString(R.string.dji_camera_mode_vision)
        MS_G_CAMERA -> context.getString(R.string.dji_camera_mode_msg)
        MS_R_CAMERA -> context.getString(R.string.dji_camera_mode_msr)
        MS_RE_CAMERA -> context.getString(R.string.dji_camera_mode_msre)
        MS_NIR_CAMERA -> context.getString(R.string.dji_camera_mode_msnir)
        POINT_CLOUD_CAMERA -> context.getString(R.string.dji_camera_mode_point_cloud)
        UNKNOWN -> context.getString(R.string.dji_camera_mode_unknown)
        RGB_CAMERA -> context.getString(R.string.dji_camera_mode_rgb)
    }
}
