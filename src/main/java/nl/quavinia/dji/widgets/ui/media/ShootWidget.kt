/*
 * A camera shutter button that, when tapped, shoots a photo, starts a video recording or stops
 * one, depending on the media service's current camera mode. bindViews subscribes once per
 * lifecycle owner to the camera-mode, media-error and photo-animation flows. Mode changes swap the
 * icon and start or stop a once-per-second recording timer. That timer runs on an IO coroutine
 * scope and writes "elapsed / remaining" text on the main thread. Nothing is subscribed until
 * setLifecycle supplies an owner, and detaching stops any active recording and cancels the timer
 * coroutines.
 */
package nl.quavinia.dji.widgets.ui.media

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext

import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.utils.startTimer
import nl.quavinia.dji.model.media.CameraModeState
import nl.quavinia.dji.services.DjiMediaService
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetTimerBinding

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Milliseconds between timer ticks; each tick adds exactly one to the elapsed seconds, so the
 * displayed count relies on this being one second.
 */
private const val TIMER_DELAY = 1000L

class ShootWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
), KoinComponent, View.OnClickListener {

    private val djiMediaService: DjiMediaService by inject()

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    private val binding = WidgetTimerBinding.inflate(LayoutInflater.from(context), this, true)

    private val photoIcon = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.dji_ic_record,
        null
    )
    private val recordIcon = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.dji_ic_record,
        null
    )
    private val stopIcon = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.dji_ic_recording,
        null
    )

    /**
     * The SupervisorJob keeps one failing child from cancelling the scope. On detach only its
     * children are cancelled, so the scope can still start timers after the view is attached
     * again.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var timerJob: Job? = null
    private var elapsedTimeInSeconds = 0

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Records which owner already has collectors, so the repeated bindViews calls from
     * setLifecycle and onAttachedToWindow don't add duplicate subscriptions.
     */
    private var boundOwner: LifecycleOwner? = null

    init {
        if (isInEditMode && binding.root.parent == null) addView(binding.root)
        binding.ivIcon.setImageDrawable(photoIcon)
        setOnClickListener(this)
    }

    /**
     * Acts on the service's current mode, not on the icon shown. The resulting mode change comes
     * back through the camera-mode flow, which updates the icon and timer.
     */
    override fun onClick(v: View?) {
        djiMediaService.cameraModeState.let { cameraState ->
            when (cameraState) {
                CameraModeState.Photo -> {
                    djiMediaService.shootPhoto()
                }

                CameraModeState.Video -> {
                    djiMediaService.startVideoRecord()
                }

                CameraModeState.Recording -> {
                    djiMediaService.stopVideoRecord()
                }
            }
        }
    }

    /**
     * Elapsed time starts at -1, so the first tick shows 00:00:00. The recording limit stays -1
     * until the service reports a non-zero available time, and is then fixed for the rest of the
     * timer.
     */
    private fun startVideoRecordingTimer() {
        timerJob?.cancel()
        binding?.let {
            it.tvTimer.visibility = View.VISIBLE
            elapsedTimeInSeconds = -1
        }
        var availableRecordingTimeInSeconds = -1L
        timerJob = scope.startTimer(
            interval = TIMER_DELAY,
            task = {
                // Remaining time keeps a 30 second safety margin
                if (availableRecordingTimeInSeconds == -1L && djiMediaService.availableRecordingTime != 0) {
                    // Converts to milliseconds, subtracts the margin and converts back; for
                    // example, 600 becomes (600000 - 30000) / 1000 = 570 seconds.
                    availableRecordingTimeInSeconds =
                        (djiMediaService.availableRecordingTime * 1000L - 30000L) / 1000L
                }
                elapsedTimeInSeconds++
                Timber.i("Time changed: $elapsedTimeInSeconds")
                withContext(Dispatchers.Main) {
                    // For example, 3725 elapsed seconds give 1 hour, 2 minutes and 5 seconds,
                    // shown as 01:02:05.
                    val elapsedHours = elapsedTimeInSeconds / 3600
                    val elapsedMinutes = (elapsedTimeInSeconds % 3600) / 60
                    val elapsedSeconds = elapsedTimeInSeconds % 60

                    val remainingHours = availableRecordingTimeInSeconds / 3600
                    val remainingMinutes = (availableRecordingTimeInSeconds % 3600) / 60
                    val remainingSeconds = availableRecordingTimeInSeconds % 60
                    binding?.let {
                        it.tvTimer.text = String.format(
                            "%02d:%02d:%02d / %02d:%02d:%02d",
                            elapsedHours,
                            elapsedMinutes,
                            elapsedSeconds,
                            remainingHours,
                            remainingMinutes,
                            remainingSeconds
                        )
                    }
                }
                if (elapsedTimeInSeconds >= availableRecordingTimeInSeconds && availableRecordingTimeInSeconds != -1L) {
                    // Reached only once the limit is known; with a limit of 570, the tick that
                    // brings elapsed time to 570 stops the recording.
                    Timber.i("Recording time limit reached, stopping the timer.")
                    djiMediaService.stopVideoRecord()
                    // Cancels the job from inside its own task. timerJob stays non-null until the
                    // following non-Recording mode event calls stopVideoRecordingTimer.
                    timerJob?.cancel()
                }
            }
        )
    }

    /**
     * Animates the icon's "alpha" property from 0 to 255 over 500 ms as shutter feedback.
     */
    private fun animateShutter() {
        val propertyValuesHolder = PropertyValuesHolder.ofInt("alpha", 0, 255)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.ivIcon, propertyValuesHolder)
        animator.target = binding.ivIcon
        animator.duration = 500 // Set duration of the animation
        animator.start()
    }

    private fun stopVideoRecordingTimer() {
        binding?.let {
            it.tvTimer.visibility = View.GONE
        }
        timerJob?.cancel()
        // Clearing the reference lets the Recording branch in bindViews start a fresh timer next
        // time.
        timerJob = null
    }

    /**
     * Does nothing when no owner has been set or when this owner is already bound.
     */
    fun bindViews() {
        lifecycleOwner?.let { owner ->
            if (owner === boundOwner) return
            boundOwner = owner
            collectWithLifecycle(djiMediaService.subscribeToCameraMode(), owner) { mode ->
                binding?.let {
                    it.ivIcon.setImageDrawable(
                        when (mode) {
                            CameraModeState.Photo -> {
                                // Starting and stopping depend on timerJob, so repeated emissions
                                // of the same mode neither restart nor reset the count.
                                if (timerJob != null) stopVideoRecordingTimer()
                                photoIcon
                            }

                            CameraModeState.Video -> {
                                if (timerJob != null) stopVideoRecordingTimer()
                                recordIcon
                            }

                            CameraModeState.Recording -> {
                                if (timerJob == null) startVideoRecordingTimer()
                                stopIcon
                            }
                        }
                    )
                }
            }
            collectWithLifecycle(djiMediaService.subscribeToMediaErrors(), owner) {
                // Null emissions are ignored; otherwise the error's string resource is shown as a
                // short toast.
                if (it != null) {
                    Toast.makeText(context, context.resources.getString(it.resId), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            collectWithLifecycle(djiMediaService.subscribeToAnimatePhoto(), owner) {
                animateShutter()
            }
        }
    }

    fun setLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        bindViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops an active recording, because the time-limit timer that would end it is cancelled
        // below.
        if (djiMediaService.cameraModeState == CameraModeState.Recording) {
            djiMediaService.stopVideoRecord()
        }
        stopVideoRecordingTimer()
        // cancelChildren, unlike cancel, leaves the scope reusable.
        scope.coroutineContext.cancelChildren()
    }
}
