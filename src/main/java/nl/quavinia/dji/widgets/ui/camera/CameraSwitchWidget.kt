/*
 * Provides a camera switch button: a click asks CameraManager to select the next camera, then dims
 * the view and ignores clicks for one second. Two flows from CameraManager drive the view: the
 * camera list controls visibility and the active camera index sets the label. Collection runs on
 * an IO scope and each UI change switches to Main. Detaching cancels that work and marks a
 * restart, so the next attach subscribes again.
 */
package nl.quavinia.dji.widgets.ui.camera

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import dji.sdk.keyvalue.value.common.ComponentIndexType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetStdLabeledBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CameraSwitchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    KoinComponent,
    View.OnClickListener {

    /**
     * SupervisorJob stops a failing child from cancelling its siblings or the scope itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var defaultIcon: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.dji_ic_camera, null)

    internal val cameraManager: CameraManager by inject()
    internal lateinit var binding: WidgetStdLabeledBinding
    internal var isBlocked = false
    private var needsRestart = false

    init {
        binding = WidgetStdLabeledBinding.inflate(LayoutInflater.from(context), this, true)
        if (isInEditMode && binding.root.parent == null) {
            addView(binding.root)
        }
        binding.ivIcon.setImageDrawable(defaultIcon)

        setOnClickListener(this)
        // Collection starts at construction, not at attach; needsRestart starts false, so the
        // first attach does not subscribe a second time.
        listenForState()
    }

    override fun onClick(view: View?) {
        if (isBlocked) {
            return
        }

        cameraManager.selectNextCamera()
        // Ignore further clicks for a second while the camera switches
        binding.root.alpha = 0.2f
        isBlocked = true
        // After 1000 ms the flag and alpha are restored on Main; if the view detaches first, this
        // coroutine is cancelled and onDetachedFromWindow restores them instead.
        scope.launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                isBlocked = false
                binding.root.alpha = 1f
            }
        }
    }

    private fun listenForState() {
        scope.launch {
            // The inner launch runs the camera-list collector alongside the active-camera
            // collector below, because collect suspends until its flow ends.
            launch {
                cameraManager.subscribeToCameras().collect { state ->
                    withContext(Dispatchers.Main) {
                        // For example, a list with one camera hides the button and a list with two
                        // shows it.
                        visibility = if (state.cameras.size > 1) View.VISIBLE else View.GONE
                    }
                }
            }

            cameraManager.subscribeToActiveCamera().collect { type ->
                withContext(Dispatchers.Main) {
                    // Index types not listed here fall back to the unknown label.
                    binding.tvLabel.text = when (type) {
                        ComponentIndexType.LEFT_OR_MAIN -> context.getString(R.string.dji_camera_type_main)
                        ComponentIndexType.AGGREGATION -> context.getString(R.string.dji_camera_type_aggregation)
                        ComponentIndexType.FPV -> context.getString(R.string.dji_camera_type_fpv)
                        ComponentIndexType.UP_TYPE_C -> context.getString(R.string.dji_camera_type_up_type_c)
                        ComponentIndexType.UP -> context.getString(R.string.dji_camera_type_up)
                        ComponentIndexType.RIGHT -> context.getString(R.string.dji_camera_type_right)
                        else -> context.getString(R.string.dji_camera_type_unknown)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (needsRestart) {
            needsRestart = false
            listenForState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops both collectors and any pending unblock timer; listenForState runs again on re-attach.
        scope.coroutineContext.cancelChildren()
        // The cancelled timer can no longer clear the block, so it is cleared here.
        isBlocked = false
        binding.root.alpha = 1f
        needsRestart = true
    }
}
