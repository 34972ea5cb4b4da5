/*
 * Publishes the aircraft's connection, flying and landing status as a StateFlow fed by KeyManager
 * listeners. listenForState first calls reset, which drops listeners registered under this object
 * and seeds the state from current key values. It then listens to the connection and is-flying
 * keys. isLanded becomes true only on a flying-to-not-flying transition. It stays true until
 * cleanLandingState or reset clears it.
 */
package nl.quavinia.dji.services.drone

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.manager.KeyManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class DjiDroneService() {

    private val _droneState: MutableStateFlow<DjiDroneState> = MutableStateFlow<DjiDroneState>(
        DjiDroneState()
    )

    fun subscribeToState(): StateFlow<DjiDroneState> = _droneState.asStateFlow()

    fun listenForState() {
        reset()
        val km = KeyManager.getInstance()


        km.listen(
            KeyTools.createKey(FlightControllerKey.KeyConnection),
            this
        ) { prevConnected, isConnected ->
            Timber.d("connection state changed: $prevConnected $isConnected")
            // The second check also applies a value that differs from the stored state even when
            // the key itself did not change. A null value is stored as disconnected.
            if (isConnected != prevConnected || isConnected != _droneState.value.isConnected) {
                _droneState.update { it.copy(isConnected = isConnected?: false) }
            }
        }

        km.listen(
            KeyTools.createKey(FlightControllerKey.KeyIsFlying),
            this
        ) { prevIsFlying, isFlying ->
            Timber.d("flying state changed with values: $isFlying, $prevIsFlying")
            if (prevIsFlying != isFlying) {
                _droneState.update {  currentState ->
                    Timber.i("New drone state: isFlying = ${isFlying == true}, isLanded = ${(isFlying == false) && currentState.isFlying} , prevIsFlying = ${currentState.isFlying}")
                    // Example: stored isFlying true and new value false gives isFlying false,
                    // isLanded true. A new value of null gives both false.
                    currentState.copy(isFlying = isFlying == true, isLanded = (isFlying == false) && currentState.isFlying)
                }
            }
        }
    }

    fun cleanLandingState() {
        _droneState.value = _droneState.value.copy(isLanded = false)
    }

    fun reset() {
        Timber.i("resetting flying and landing state in reset() to FALSE")
        // Listeners are keyed by this object, so calling listenForState again does not stack
        // duplicate listeners.
        KeyManager.getInstance().cancelListen(this)
        _droneState.update {
            _droneState.value.copy(
                isFlying = FlightControllerKey.KeyIsFlying.create().get() ?: false,
                isLanded = false,
                isConnected = FlightControllerKey.KeyConnection.create().get() ?: false,
            )
        }
    }
}
