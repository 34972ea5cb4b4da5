/*
 * Shows a video surface and starts the camera stream through CameraManager once two things are
 * both true: the surface exists and setup() has given a nonzero size. Whichever comes last starts
 * the stream. If the surface already exists, setup() starts it; otherwise the surfaceCreated
 * callback does. setup() also starts a coroutine that watches the camera list and picks a camera
 * while the stream has not started. reset() clears the manager, stops that coroutine and zeroes
 * the size, so nothing starts again until setup() is called.
 */
package nl.quavinia.dji.widgets.ui.fpv

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.widget.FrameLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetFpvBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class FPVWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Requested stream size stored by setup(); zero means no size has been given yet.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Kept by the surface callbacks and read by setup() to decide whether to start the camera at
     * once.
     */
    private var isSurfaceReady: Boolean = false
    /**
     * Camera-list collector; it is replaced on each setup() and cancelled by reset().
     */
    private var camerasJob: Job? = null

    private val binding by viewBinding<WidgetFpvBinding>(CreateMethod.BIND)

    private val cameraManager: CameraManager by inject()

    init {
        inflate(context, R.layout.widget_fpv, this)
        // In layout preview, adds the bound root only when it has no parent, so it is not added
        // twice.
        if (isInEditMode && binding.root.parent == null) {
            addView(binding.root)
        }
        binding.surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                isSurfaceReady = true
                // Only start the camera once setup() has provided a size
                if (width > 0 && height > 0) {
                    Timber.i("FPVWidget :: Calling setup via surfaceCreated()")
                    cameraManager.setup(holder.surface, width, height)
                    cameraManager.listenForCameras()
                }
            }

            // Size changes are ignored; the camera keeps the size last passed to setup().
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Only the flag changes; CameraManager is not told that the surface is gone.
                isSurfaceReady = false
            }
        })
    }

    fun reset() {
        cameraManager.reset()
        camerasJob?.cancel()
        // Reads readiness from the live surface instead of forcing false, because the surface can
        // outlive a reset.
        isSurfaceReady = binding.surface.holder.surface?.isValid == true
        width = 0
        height = 0
    }

    fun setup(width: Int, height: Int) {
        Timber.i("FPVWidget :: Setup fpv")
        this.width = width
        this.height = height
        // Cancels the previous collector so that only one reacts to camera updates.
        camerasJob?.cancel()
        camerasJob = CoroutineScope(Dispatchers.Main).launch {
            cameraManager.subscribeToCameras().collect {
                val cameras = it.cameras
                val streamStarted = cameraManager.streamStarted
                Timber.i("FPVWidget :: Collected cameras: $cameras, streamStarted: $streamStarted")
                // On every emission before the stream starts, advances to the next camera and
                // hides the loader; after it starts, emissions are only logged.
                if (cameraManager.streamStarted.not()) {
                    Timber.i("FPVWidget :: Stream not started, selecting next camera")
                    cameraManager.selectNextCamera(true)
                    binding.pbLoader.visibility = GONE
                }
            }
        }
        // If the surface is not ready yet, surfaceCreated will start the camera with the size
        // stored above.
        if (isSurfaceReady) {
            Timber.i("FPVWidget :: Surface was ready in setup(), calling setup on camera manager for surface ${binding.surface.holder.surface}")
            cameraManager.setup(binding.surface.holder.surface, width, height)
            cameraManager.listenForCameras()
        } else {
            Timber.i("FPVWidget :: Surface was not ready in setup, collecting cameras")
        }
        Timber.i("FPVWidget :: Setup fpv finished")
    }

    /**
     * Returns the size given to setup(), not the view's measured size; it is 0 after reset().
     */
    fun getSurfaceHeight(): Int {
        return height
    }

    fun getSurfaceWidth(): Int {
        return width
    }
}
