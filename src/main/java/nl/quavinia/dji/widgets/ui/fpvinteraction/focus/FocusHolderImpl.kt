/*
 * Keeps the focus indicator's state in a StateFlow and passes exposure and focus requests to
 * CameraManager. Each position or value change shows the indicator and restarts the hide timer.
 * startFocus later uses the last stored position.
 */
package nl.quavinia.dji.widgets.ui.fpvinteraction.focus

import java.util.Timer

import kotlin.concurrent.timerTask

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import nl.quavinia.dji.services.components.CameraManager

class FocusHolderImpl(
    private val cameraManager: CameraManager
) : FocusHolder {

    override val focusWidgetState: MutableStateFlow<FocusWidgetState> = MutableStateFlow(FocusWidgetState())

    private var timer: Timer? = null

    override fun onFocusPositionChange(x: Float, y: Float) {
        focusWidgetState.update {
            it.copy(
                x = x,
                y = y,
                isVisible = true
            )
        }
        startTimer()
    }

    override fun onFocusValueChange(value: Int) {
        focusWidgetState.update {
            it.copy(
                value = value,
                isVisible = true
            )
        }
        // The same value is shown in the state and applied as exposure compensation.
        cameraManager.setExposureCompensation(value)
        startTimer()
    }

    /**
     * Passes x / width and y / height, so width 1000 and x 250 give 0.25. With x or y still 0f, the
     * ratio is 0.
     */
    override fun startFocus(width: Int, height: Int) {
        cameraManager.focusAtPoint(
            (focusWidgetState.value.x / width).toDouble(),
            (focusWidgetState.value.y / height).toDouble()
        )
    }

    // Hides the focus indicator two seconds after the last interaction
    private fun startTimer() {
        // Cancelling the old timer means only the most recent interaction's countdown can hide the
        // indicator.
        timer?.cancel()
        val newTimer = Timer()
        timer = newTimer
        // Runs on the Timer's own thread and then cancels that timer, since it is single-use.
        newTimer.schedule(timerTask {
            focusWidgetState.update {
                it.copy(
                    isVisible = false
                )
            }
            newTimer.cancel()
        }, 2000)
    }
}
