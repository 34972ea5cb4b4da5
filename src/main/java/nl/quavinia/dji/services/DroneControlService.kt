/*
 * Drives the aircraft through DJI flight-controller key actions: take-off, auto-landing,
 * return-to-home (RTH) and cancelling each. Results are reported through optional callbacks and
 * logs. One mutable field records whether an RTH or a landing was started, either by this service
 * or by the remote's home button. The listeners installed by listenForGoHomeState use that field
 * to stop an RTH once the aircraft begins landing, when the stored RTH preference is Hover.
 */
package nl.quavinia.dji.services

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.listen
import nl.quavinia.data.models.dji.RTHAction
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.DJIPrefsKeys
import timber.log.Timber

class DroneControlService(
    private val quaviNiaSharedPrefs: QuaviNiaSharedPrefs,
) {

    /**
     * Set when RTH or auto-landing starts, and cleared only by a successful cancel; null means
     * neither is recorded as running.
     */
    private var executingAction: ExecutingAction? = null

    fun listenForGoHomeState() {
        // Each status update rereads the preference, so a changed RTH action applies from the next
        // update; a missing value falls back to Land.
        FlightControllerKey.KeyGoHomeStatus.create().listen(this) { goHomeState ->
            val currentRTHActionName = quaviNiaSharedPrefs.getValue(
                QuaviNiaPreferenceFile.DJI_PREFS,
                DJIPrefsKeys.RTHAction,
                null
            ) ?: RTHAction.Land.name

            // valueOf throws for a stored name that matches no RTHAction constant, so an unknown
            // value is treated as Land too.
            val currentRTHAction = try {
                RTHAction.valueOf(currentRTHActionName)
            } catch (e: IllegalArgumentException) {
                RTHAction.Land
            }

            when {
                // Example: status LANDING, preference Hover and an RTH recorded calls cancelRth,
                // so the aircraft is not landed; with Land, or with LAND recorded, landing goes
                // on.
                goHomeState == GoHomeState.LANDING && currentRTHAction == RTHAction.Hover && executingAction == ExecutingAction.RTH -> {
                    Timber.d("cancel RTH because the RTH action is hover")
                    cancelRth()
                }
            }
        }

        // The physical home button starts RTH without going through rth(), so it is recorded here
        // for the LANDING check above.
        RemoteControllerKey.KeyGoHomeButtonDown.create().listen(this) {
            executingAction = ExecutingAction.RTH
        }
    }

    /**
     * Take-off leaves executingAction unchanged.
     */
    fun takeOff(successCallback: () -> Unit = {}, errorCallback: () -> Unit = {}) {
        FlightControllerKey.KeyStartTakeoff.create().action(
            {
                successCallback.invoke()
                Timber.d("DJI/DroneControl:: Started take off")
            },
            { error ->
                errorCallback.invoke()
                Timber.e("DJI/DroneControl:: Take off failed: ${error.description()}")
            }
        )
    }

    /**
     * LAND is recorded only after the start succeeds; it never matches the Hover check in the
     * status listener.
     */
    fun land(successCallback: () -> Unit = {}, errorCallback: () -> Unit = {}) {
        FlightControllerKey.KeyStartAutoLanding.create().action(
            {
                executingAction = ExecutingAction.LAND
                successCallback.invoke()
                Timber.i("DJI/DroneControl:: Started take off")
            },
            { error ->
                errorCallback.invoke()
                Timber.e("DJI/DroneControl:: Take off failed: ${error.description()}")
            }
        )
    }

    /**
     * There is no error callback; a failed cancel is only logged and the recorded action stays
     * set.
     */
    fun cancelLand(successCallback: () -> Unit = {}) {
        FlightControllerKey.KeyStopAutoLanding.create().action(
            {
                executingAction = null
                successCallback.invoke()
                Timber.d("DJI/DroneControl:: Started cancelling the landing")
            },
            { error ->
                Timber.e("DJI/DroneControl:: Cancel land failed: ${error.description()}")
            }
        )
    }

    /**
     * As with cancelLand, a failure only reaches the log.
     */
    fun cancelTakeOff(successCallback: () -> Unit = {}) {
        FlightControllerKey.KeyStopTakeoff.create().action(
            {
                successCallback.invoke()
                Timber.d("DJI/DroneControl:: Started cancelling the take off")
            },
            { error ->
                Timber.e("DJI/DroneControl:: Cancel take off failed: ${error.description()}")
            }
        )
    }

    /**
     * Recording RTH here enables the Hover rule for this go-home.
     */
    fun rth(successCallback: () -> Unit = {}, errorCallback: () -> Unit = {}) {
        FlightControllerKey.KeyStartGoHome.create().action(
            {
                executingAction = ExecutingAction.RTH
                successCallback.invoke()
                Timber.d("DJI/DroneControl:: Started RTH")
            },
            { error ->
                errorCallback.invoke()
                Timber.e("DJI/DroneControl:: RTH failed: ${error.description()}")
            }
        )
    }

    /**
     * Clearing the field on success stops later LANDING updates from sending repeated cancel
     * requests.
     */
    fun cancelRth(successCallback: () -> Unit = {}) {
        FlightControllerKey.KeyStopGoHome.create().action(
            {
                executingAction = null
                successCallback.invoke()
                Timber.d("DJI/DroneControl:: Started cancelling the RTH")
            },
            { error ->
                Timber.e("DJI/DroneControl:: Cancel RTH failed: ${error.description()}")
            }
        )
    }

    /**
     * There are no callbacks; the outcome is visible only in the log.
     */
    fun confirmLanding() {
        FlightControllerKey.KeyConfirmLanding.create().action(
            {
                Timber.d("DJI/DroneControl:: Confirm landing")
            },
            { error ->
                Timber.e("DJI/DroneControl:: Confirm landing failed: ${error.description()}")
            }
        )
    }

    private enum class ExecutingAction {
        RTH,
        LAND
    }

}
