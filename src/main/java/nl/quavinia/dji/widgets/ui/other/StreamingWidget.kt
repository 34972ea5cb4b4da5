/*
 * Shows a streaming toggle whose icon background and tint follow the streaming service's running
 * flag, and whose click starts or stops a live stream. One observer is registered on the service's
 * isRunning LiveData while the view is attached to a window and removed on detach. A click first
 * looks for an active plan of a required type on the current user; without one it only calls
 * subscriptionsDialogCallback. Otherwise it stops a running stream, or starts one for the flight
 * manager's drone id.
 */
package nl.quavinia.dji.widgets.ui.other

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import nl.quavinia.core.R as CoreR
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.models.user.QuaviniaUserState
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.user.UserService
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetStdBinding
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/*
* This view tracks the state of the streaming service.
* It also handles the click to start or stop the stream.
*
* Uses resources:
    @drawable/dji_ic_streaming
* */

class StreamingWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    KoinComponent,
    View.OnClickListener {

    private val streamingService: StreamingService by inject()
    private val flightManager: FlightManager by inject()
    private val userService: UserService by inject()

    /**
     * Runs instead of any streaming action when the user lacks a qualifying plan; the default does
     * nothing.
     */
    var subscriptionsDialogCallback: () -> Unit = {}

    private var streamingIcon: Drawable
    private var binding: WidgetStdBinding

    init {
        streamingIcon = context.resources.getDrawable(R.drawable.dji_ic_streaming, null)

        binding = WidgetStdBinding.inflate(LayoutInflater.from(context), this, true)

        if (isInEditMode && binding.root.parent == null)
            addView(binding.root)

        binding.ivIcon.setImageDrawable(streamingIcon)
        // Brand background
        binding.ivIcon.setBackgroundResource(getIconBg(false))

        // Remove default background
        binding.root.setBackgroundResource(android.R.color.transparent)

        this.setOnClickListener(this)
    }

    /**
     * True gives the enabled background with the brand tint, false the disabled background with
     * the light tint.
     */
    private val observer = Observer<Boolean> { value ->
        binding.ivIcon.setBackgroundResource(getIconBg(value))
        binding.ivIcon.imageTintList = ColorStateList.valueOf(getIconTint(value))
    }

    private fun listenForState() =
        streamingService.isRunning.observeForever(observer)

    override fun onClick(v: View?) {

        if (!hasPlanType(userService.getCurrentUser())) {
            subscriptionsDialogCallback.invoke()
            return
        }

        // A null value counts as not running, so the click tries to start a stream.
        if (streamingService.isRunning.value == true) {
            streamingService.stopStream()
        } else {
            val droneId = flightManager.droneId

            // Without a drone id only a toast is shown and no stream is started.
            if (droneId.isNullOrEmpty()) {
                Toast.makeText(context, "Drone id is empty",
                    Toast.LENGTH_SHORT
                ).show()

                return
            }

            // startStream runs in a new coroutine on the main dispatcher, so onClick returns
            // before the stream has started.
            MainScope().launch {
                streamingService.startStream(droneId)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first leaves a single registration however often the view is attached.
        streamingService.isRunning.removeObserver(observer)
        listenForState()
    }

    override fun onDetachedFromWindow() {
        streamingService.isRunning.removeObserver(observer)
        super.onDetachedFromWindow()
    }

    /**
     * A role qualifies when its plan name is in requiredTypes, the plan has started and its end is
     * in the future. A missing start time is taken as one hour ago, so it counts as started. A
     * missing name or end time makes the check return false.
     */
    private fun hasPlanType(user: QuaviniaUserState): Boolean {
        val requiredTypes = listOf(QuaviniaPlanType.Streamer)
        return user.roles.any {
            val plan = it.plan ?: return false

            val typeIsActive = plan.name ?: return false
            val hasStarted = plan.startedAt ?: DateTime.now().minusHours(1)
            val hasEnded = plan.endsAt ?: return false

            requiredTypes.contains(typeIsActive) && hasStarted.isBeforeNow && hasEnded.isAfterNow
        }
    }

    /**
     * Brand color while streaming, light color otherwise.
     */
    @ColorInt
    private fun getIconTint(isEnabled: Boolean): Int = ContextCompat.getColor(context,
        if (isEnabled) CoreR.color.core_brand else CoreR.color.core_light100)

    // get current drawable
    @DrawableRes
    private fun getIconBg(isEnabled: Boolean): Int = if (isEnabled) R.drawable.dji_bg_widget_enabled else R.drawable.dji_bg_widget_disabled
}
