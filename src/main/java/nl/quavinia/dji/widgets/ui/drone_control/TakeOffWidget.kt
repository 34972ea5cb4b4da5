/*
 * A take-off and landing button for a DJI drone. Three KeyManager listeners write flight mode and
 * isFlying into fields and swap the icon. The click handler reads those fields to choose between
 * taking off, landing, cancelling a landing and cancelling a take-off, all through
 * DroneControlService. Listening starts when the view is attached to a window and is cancelled
 * when it is detached, with the widget itself as the listener holder.
 */
package nl.quavinia.dji.widgets.ui.drone_control

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.v5.manager.KeyManager
import nl.quavinia.dji.services.DroneControlService
import nl.quavinia.dji.utils.getString
import nl.quavinia.dji.widgets.ui.dialogs.DjiConfirmActionDialog
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetStdBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TakeOffWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent, View.OnClickListener {

    private val droneControlService: DroneControlService by inject()
    private val binding = WidgetStdBinding.inflate(LayoutInflater.from(context), this, true)
    private var flightMode: FlightMode = FlightMode.UNKNOWN
    private var isFlying: Boolean = false

    private val takeOffActionIcon: Drawable = context.resources.getDrawable(R.drawable.dji_ic_take_off, null)
    private var landActionIcon = context.resources.getDrawable(R.drawable.dji_ic_land, null)
    private var cancelLandActionIcon = context.resources.getDrawable(R.drawable.dji_ic_stop, null)

    init {
        // Only in a layout-editor preview, and only when inflation left the root without a parent,
        // is the root added by hand so the preview shows the icon.
        if (isInEditMode && binding.root.parent == null) addView(binding.root)

        binding.ivIcon.setImageDrawable(takeOffActionIcon)
        // The widget's own listener only shows the state toast. Taps on the inflated root go to
        // the listener set on the next line.
        setOnClickListener(this)
        // Routing: when not flying, always take off. When flying, TAKE_OFF_READY or MOTOR_START
        // takes off, AUTO_LANDING cancels the landing, AUTO_TAKE_OFF cancels the take-off, and any
        // other mode lands. For example, isFlying true with AUTO_LANDING calls cancelLanding with
        // no dialog.
        binding.root.setOnClickListener {
            if (!isFlying) {
                takeOff()
                return@setOnClickListener
            }
            when (flightMode) {
                FlightMode.TAKE_OFF_READY, FlightMode.MOTOR_START -> {
                    takeOff()
                }
                FlightMode.AUTO_LANDING -> {
                    cancelLanding()
                }
                FlightMode.AUTO_TAKE_OFF -> {
                    cancelTakeOff()
                }
                else -> {
                    land()
                }
            }
        }
    }

    fun listenForState() {
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyFlightMode), this) { _, newValue ->
            flightMode = newValue ?: FlightMode.UNKNOWN
            // The icon is only set when the flight mode changes, so it uses isFlying as last
            // stored by the other listener.
            if (!isFlying) {
                binding.ivIcon.setImageDrawable(takeOffActionIcon)
                return@listen
            }
            when (newValue) {
                FlightMode.TAKE_OFF_READY, FlightMode.MOTOR_START -> {
                    binding.ivIcon.setImageDrawable(takeOffActionIcon)
                }
                // Both automatic modes show the stop icon, matching the two cancel actions in the
                // click handler.
                FlightMode.AUTO_LANDING, FlightMode.AUTO_TAKE_OFF -> {
                    binding.ivIcon.setImageDrawable(cancelLandActionIcon)
                }
                else -> {
                    binding.ivIcon.setImageDrawable(landActionIcon)
                }
            }
        }

        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyIsFlying), this) { _, newValue ->
            isFlying = newValue ?: false
        }

        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyIsLandingConfirmationNeeded), this) { _, newValue ->
            if (newValue == true) {
                confirmLanding()
            }
        }
    }

    // Shows the current state and registers the root click handler again
    override fun onClick(v: View?) {
        Toast.makeText(context, "State is: $flightMode, $isFlying", Toast.LENGTH_SHORT).show()
        // Applies the same routing as in init to the root.
        binding.root.setOnClickListener {
            if (!isFlying) {
                takeOff()
                return@setOnClickListener
            }
            when (flightMode) {
                FlightMode.TAKE_OFF_READY, FlightMode.MOTOR_START -> {
                    takeOff()
                }
                FlightMode.AUTO_LANDING -> {
                    cancelLanding()
                }
                FlightMode.AUTO_TAKE_OFF -> {
                    cancelTakeOff()
                }
                else -> {
                    land()
                }
            }
        }
    }

    private fun takeOff() {
        val title = this.getString(R.string.dji_confirmAction_take_off)
        val desc = this.getString(R.string.dji_confirmAction_desc)

        // The take-off call is passed to the dialog as its action rather than being run here.
        DjiConfirmActionDialog(this.context, title, desc) {
            droneControlService.takeOff()
        }.show()
    }

    private fun land() {
        val title = this.getString(R.string.dji_confirmAction_landing)
        val desc = this.getString(R.string.dji_confirmAction_desc)

        DjiConfirmActionDialog(this.context, title, desc) {
            droneControlService.land()
        }.show()
    }

    private fun cancelLanding() {
        // Cancel actions go straight to the service, with no confirmation dialog, unlike take-off
        // and landing.
        droneControlService.cancelLand()
    }

    private fun cancelTakeOff() {
        droneControlService.cancelTakeOff()
    }

    private fun confirmLanding() {
        droneControlService.confirmLanding()
    }

    private fun stopListen() {
        // Removes every listener registered with this widget as holder, which covers the three
        // from listenForState.
        KeyManager.getInstance().cancelListen(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listening begins only once attached, so fields keep their defaults, UNKNOWN and false,
        // until the first updates arrive.
        listenForState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopListen()
    }
}
