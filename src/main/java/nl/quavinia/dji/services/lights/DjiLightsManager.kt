/*
 * Keeps a cached copy of the drone's front, status indicator and navigation LED flags and
 * publishes it through a replaying shared flow. The LED key listener and successful writes both go
 * through updateLightsState, which replaces the cache and emits it. Each write sends all three
 * flags together and takes the untouched ones from the cache, so listenToLightsState should run
 * first, or those lights are written from the all-off defaults.
 */
package nl.quavinia.dji.services.lights

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.manager.KeyManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_dji.R
import timber.log.Timber

class DjiLightsManager(private val resourceProvider: ResourceProvider) {

    /**
     * Starts with every light off and only changes inside updateLightsState.
     */
    private var currentLightsState = DroneLightsState()

    /**
     * A replay of one hands late subscribers the latest state, and DROP_OLDEST keeps tryEmit from
     * failing when collectors lag.
     */
    private val _lightsState = MutableSharedFlow<DroneLightsState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun subscribeToLightsState(): SharedFlow<DroneLightsState> {
        return _lightsState.asSharedFlow()
    }

    fun listenToLightsState() {
        KeyManager.getInstance().listen(
            FlightControllerKey.KeyLEDsSettings.create(),
            this
        ) { oldValue: LEDsSettings?, newValue: LEDsSettings? ->
            if (oldValue != newValue && newValue != null) {
                // The arguments are positional, so they must stay in the order front, status
                // indicator, navigation to match DroneLightsState.
                updateLightsState { current ->
                    current.copy(
                        newValue.frontLEDsOn,
                        newValue.statusIndicatorLEDsOn,
                        newValue.navigationLEDsOn
                    )
                }
            }
        }
    }

    fun updateDJILightState(
        lightControlType: LightControlType,
        isEnabled: Boolean,
        onFailure: (error: String) -> Unit,
    ) {
        KeyManager.getInstance().setValue(
            FlightControllerKey.KeyLEDsSettings.create(),
            LEDsSettings().apply {
                frontLEDsOn = if (lightControlType == LightControlType.FRONT) isEnabled else currentLightsState.frontLightsEnabled
                navigationLEDsOn = if (lightControlType == LightControlType.NAV) isEnabled else currentLightsState.navigationLightsEnabled
                statusIndicatorLEDsOn = if (lightControlType == LightControlType.STATUS_INDICATOR) isEnabled else currentLightsState.statusIndicatorLightsEnabled
            },
            object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                // Only the written field changes in the cache, and the other two keep their cached
                // values.
                when (lightControlType) {
                    LightControlType.FRONT -> updateLightsState { current -> current.copy(frontLightsEnabled = isEnabled) }
                    LightControlType.NAV -> updateLightsState { current -> current.copy(navigationLightsEnabled = isEnabled) }
                    LightControlType.STATUS_INDICATOR -> updateLightsState { current -> current.copy(statusIndicatorLightsEnabled = isEnabled) }
                }
            }
            override fun onFailure(error: IDJIError) {
                Timber.e("DjiLightsManager :: Description = ${error.description()}")
                updateLightsState { current -> current } // Re-emit the unchanged state
                // If passing the description on throws NullPointerException, the caller gets the
                // localized generic error message instead.
                try {
                    onFailure.invoke(error.description())
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    onFailure.invoke(resourceProvider.getString(R.string.dji_lights_control_set_error))
                }
            }
        })
    }

    /**
     * Every cache change goes through here, so the cache and the last emitted value always match.
     */
    private fun updateLightsState(block: (DroneLightsState) -> DroneLightsState) {
        currentLightsState = block(currentLightsState)
        _lightsState.tryEmit(currentLightsState)
    }
}
