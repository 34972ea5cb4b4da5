/*
 * Shows a return-to-home button for the drone. A tap either opens a slide-to-confirm dialog that
 * starts return-to-home, or cancels a return or landing that is already in progress. While the
 * view is attached, it listens through KeyManager to the go-home status, which drives the icon and
 * the saved goHomeState that onClick reads. It also listens to the flight mode, which decides
 * whether the button is visible and enabled. On detach, it removes every listener registered under
 * this view and sets visibility once from the current flight mode.
 */
package nl.quavinia.dji.widgets.ui.drone_control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.manager.KeyManager
import nl.quavinia.dji.services.DroneControlService
import nl.quavinia.dji.utils.getString
import nl.quavinia.dji.widgets.ui.dialogs.DjiConfirmActionDialog
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetStdBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class RTHWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent, View.OnClickListener {

    private val droneControlService by inject<DroneControlService>()

    private val binding = WidgetStdBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays UNKNOWN until the first status callback arrives, and onClick treats UNKNOWN as "start
     * return-to-home".
     */
    private var goHomeState: GoHomeState = GoHomeState.UNKNOWN
    private val cancelLandActionIcon = context.resources.getDrawable(R.drawable.dji_ic_stop, null)
    private val rthActionIcon = context.resources.getDrawable(R.drawable.dji_ic_rth, null)

    init {
        if (isInEditMode && binding.root.parent == null) addView(binding.root)

        binding.ivIcon.setImageDrawable(rthActionIcon)
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The enabled flag is set by the flight-mode listener, so taps are ignored in take-off and
        // landing phases, and when not flying.
        if (!binding.root.isEnabled) return

        when (goHomeState) {
            // Cancelling happens at once with no confirmation, while starting needs the slide
            // dialog.
            GoHomeState.RETURNING_TO_HOME, GoHomeState.LANDING -> cancelRth()
            else -> rth()
        }
    }

    private fun rth() {
        val dialog = DjiConfirmActionDialog(
            context,
            getString(R.string.dji_confirmAction_rth),
            getString(R.string.dji_confirmAction_desc)
        ) {
            // This runs only after the slider reaches its end.
            droneControlService.rth()
        }
        dialog.show()
    }

    private fun cancelRth() {
        droneControlService.cancelRth()
    }


    private fun listenForState() {
        // Both listeners are registered with this view as the holder, so the single
        // cancelListen(this) in stopListen removes both.
        KeyManager.getInstance().listen(
            KeyTools.createKey(FlightControllerKey.KeyGoHomeStatus),
            this
        ) { _, value ->
            goHomeState = value ?: GoHomeState.UNKNOWN

            Timber.i("RTH:: rth state is $value")

            // For example, LANDING shows the stop icon, and a tap then calls cancelRth.
            when (value) {
                GoHomeState.RETURNING_TO_HOME, GoHomeState.LANDING -> {
                    binding.ivIcon.setImageDrawable(cancelLandActionIcon)
                }
                else -> {
                    binding.ivIcon.setImageDrawable(rthActionIcon)
                }
            }
        }

        KeyManager.getInstance().listen(
            KeyTools.createKey(FlightControllerKey.KeyFlightMode),
            this
        ) { _, value ->
            Timber.i("RTH:: Flight mode is $value")

            // Only usable while flying and not in a take-off or landing phase
            val canShow = when (value) {
                // These modes hide the button whatever the flying state is.
                FlightMode.AUTO_LANDING,
                FlightMode.AUTO_TAKE_OFF,
                FlightMode.TAKE_OFF_READY,
                FlightMode.MOTOR_START,
                FlightMode.ATTI_LANDING,
                FlightMode.FORCE_LANDING,
                FlightMode.UNKNOWN -> false
                else -> {
                    // Any other mode shows the button only if KeyIsFlying reads true; a null value
                    // counts as not flying.
                    val isFlying = KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyIsFlying))

                    isFlying == true
                }
            }

            binding.ivIcon.visibility = if (canShow) View.VISIBLE else View.GONE
            // Enabled always matches visibility, so a hidden button also ignores clicks.
            binding.root.isEnabled = canShow
        }
    }

    private fun stopListen() {
        KeyManager.getInstance().cancelListen(this)

        // Reads the current mode once after the listeners are removed, using the same rules as the
        // listener. The enabled flag is left as it was.
        val mode = FlightControllerKey.KeyFlightMode.create().get() as FlightMode?

        binding.ivIcon.visibility = when (mode) {
            FlightMode.AUTO_LANDING,
            FlightMode.AUTO_TAKE_OFF,
            FlightMode.TAKE_OFF_READY,
            FlightMode.MOTOR_START,
            FlightMode.ATTI_LANDING,
            FlightMode.FORCE_LANDING,
            FlightMode.UNKNOWN -> View.GONE
            else -> {
                val isFlying = KeyManager.getInstance().getValue(KeyTools.createKey(FlightControllerKey.KeyIsFlying))

                if (isFlying == true) {
                    View.VISIBLE
                } else View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Listening starts only while the view is attached to a window.
        listenForState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopListen()
    }
}
