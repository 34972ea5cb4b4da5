/*
 * Gathers the aircraft's RTK status from DJI SDK key listeners and RTKCenter listeners into one
 * DjiRTKState, which observers read through the rtkState flow. Each callback merges only its own
 * fields into the current state with update and copy, so updates arriving from different listeners
 * don't erase each other's fields. listenForRTKState starts the updates, and clearRTKListeners
 * detaches them and stops the custom network service. setupCustomRTKNetwork attaches the network
 * service listener, applies the NTRIP settings, selects the custom network as reference source and
 * starts the service, reporting the outcome through caller lambdas. The enable and
 * maintain-accuracy setters write to the state only after the SDK confirms the change.
 */
package nl.quavinia.dji.services.rtk

import android.annotation.SuppressLint
import dji.rtk.CoordinateSystem
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RtkMobileStationKey
import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.sdk.keyvalue.value.rtkbasestation.RTKServiceState
import dji.sdk.keyvalue.value.rtkmobilestation.GNSSType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.cancelListen
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.rtk.RTKCenter
import dji.v5.manager.aircraft.rtk.RTKLocationInfoListener
import dji.v5.manager.aircraft.rtk.RTKSystemStateListener
import dji.v5.manager.aircraft.rtk.network.INetworkServiceInfoListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.dji.ui.rtk.RTKConnectionState
import nl.quavinia.dji.utils.toQuaviniaLocation
import nl.quavinia.feature_dji.R
import timber.log.Timber

class DjiRTKProvider(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Only this class writes to the flow; it starts from a default DjiRTKState until the first
     * callbacks arrive.
     */
    private val _rtkState = MutableStateFlow(DjiRTKState())
    val rtkState: StateFlow<DjiRTKState> = _rtkState.asStateFlow()

    /**
     * A location with no real3DLocation stores null, so a lost fix clears the previous position
     * rather than keeping a stale one.
     */
    private val rtkLocationInfoListener =
        RTKLocationInfoListener { loc ->
            _rtkState.update { it.copy(rtkLocation = loc.real3DLocation?.toQuaviniaLocation()) }
        }

    /**
     * Receives updates only while attached, which runs from setupCustomRTKNetwork until the custom
     * network service is stopped.
     */
    private val rtkNetworkServiceInfoListener = object : INetworkServiceInfoListener {
        override fun onServiceStateUpdate(state: RTKServiceState?) {
            debugLog("onServiceStateUpdate $state")
            // The state is resolved to localized text when the callback fires and stored as a
            // string, unlike the GNSS signal level, which is stored as a resource id.
            _rtkState.update {
                it.copy(
                    customNetworkConnectionStatus =
                    resourceProvider.getString(
                        when (state) {
                            // UNKNOWN and a null state both show the same generic not-available
                            // text.
                            RTKServiceState.UNKNOWN -> nl.quavinia.core.R.string.core_na
                            RTKServiceState.RTCM_CONNECTED -> R.string.dji_rtk_custom_network_status_rtcm_connected
                            RTKServiceState.RTCM_NORMAL -> R.string.dji_rtk_custom_network_status_rtcm_normal
                            RTKServiceState.DISABLED -> R.string.dji_rtk_custom_network_status_disabled
                            RTKServiceState.CONNECTING -> R.string.dji_rtk_custom_network_status_connecting
                            RTKServiceState.DISCONNECTED -> R.string.dji_rtk_custom_network_status_disconnected
                            RTKServiceState.READY -> R.string.dji_rtk_custom_network_status_ready
                            RTKServiceState.RTK_START_PROCESSING -> R.string.dji_rtk_custom_network_status_rtk_start_processing
                            RTKServiceState.RTCM_USER_HAS_ACTIVATE -> R.string.dji_rtk_custom_network_status_rtcm_user_has_activate
                            RTKServiceState.RTCM_USE_DEFAULT_MOUNT_POINT -> R.string.dji_rtk_custom_network_status_rtcm_use_default_mount_point
                            RTKServiceState.TRANSMITTING -> R.string.dji_rtk_custom_network_status_transmitting
                            RTKServiceState.RTCM_USER_ACCOUNT_EXPIRES_SOON -> R.string.dji_rtk_custom_network_status_rtcm_user_account_expires_soon
                            RTKServiceState.RTCM_AUTH_FAILED -> R.string.dji_rtk_custom_network_status_rtcm_auth_failed
                            RTKServiceState.RTCM_USER_NOT_BOUNDED -> R.string.dji_rtk_custom_network_status_rtcm_user_not_bounded
                            RTKServiceState.RTCM_USER_NOT_ACTIVATED -> R.string.dji_rtk_custom_network_status_rtcm_user_not_activated
                            RTKServiceState.ACCOUNT_EXPIRED -> R.string.dji_rtk_custom_network_status_account_expired
                            RTKServiceState.RTCM_ILLEGAL_UTC_TIME -> R.string.dji_rtk_custom_network_status_rtcm_illegal_utc_time
                            RTKServiceState.RTCM_SET_COORDINATE_FAILURE -> R.string.dji_rtk_custom_network_status_rtcm_set_coordinate_failure
                            RTKServiceState.RTCM_CONNECTING -> R.string.dji_rtk_custom_network_status_rtcm_connecting
                            RTKServiceState.RTCM_ACTIVATED_FAILED -> R.string.dji_rtk_custom_network_status_rtcm_activated_failed
                            RTKServiceState.AIRCRAFT_DISCONNECTED -> R.string.dji_rtk_custom_network_status_aircraft_disconnected
                            RTKServiceState.LOGIN_FAILURE -> R.string.dji_rtk_custom_network_status_login_failure
                            RTKServiceState.INVALID_REQUEST -> R.string.dji_rtk_custom_network_status_invalid_request
                            RTKServiceState.ACCOUNT_ERROR -> R.string.dji_rtk_custom_network_status_account_error
                            RTKServiceState.NETWORK_NOT_REACHABLE -> R.string.dji_rtk_custom_network_status_network_not_reachable
                            RTKServiceState.SERVER_NOT_REACHABLE -> R.string.dji_rtk_custom_network_status_server_not_reachable
                            RTKServiceState.SERVICE_SUSPENSION -> R.string.dji_rtk_custom_network_status_service_suspension
                            RTKServiceState.SEND_GGA_NO_VALID_BASE -> R.string.dji_rtk_custom_network_status_send_gga_no_valid_base
                            null -> nl.quavinia.core.R.string.core_na
                        }
                    )
                )
            }
        }

        // Errors reported here are only logged and leave rtkState unchanged.
        override fun onErrorCodeUpdate(code: IDJIError?) {
            debugLog("onErrorCodeUpdate in RTKNetworkServiceInfoListener: ${code?.errorCode()} - ${code?.description()}")
        }
    }

    /**
     * A null systemState resets the enabled, connected and healthy flags to false and both
     * satellite counts to zero, because the elvis defaults and the empty receiver list apply.
     */
    private val rtkSystemStateListener = RTKSystemStateListener { systemState ->
        debugLog("rtkSystemStateListener $systemState")
        val receivers =
            systemState?.satelliteInfo?.let {
                // A null receiver list counts as empty, so the other receivers are still counted.
                it.mobileStationReceiver1Info.orEmpty() +
                    it.mobileStationReceiver2Info.orEmpty() +
                    it.baseStationReceiverInfo.orEmpty()
            } ?: emptyList()

        // Counts from both mobile receivers and the base station are added, e.g. GPS entries of 12
        // and 10 on the two mobile receivers plus 0 at the base give 22.
        val gpsSatCount =
            receivers
                .filter { receiver -> receiver.type == GNSSType.GPS }
                .sumOf { receiver -> receiver.count }
        val glonassSatCount =
            receivers
                .filter { receiver -> receiver.type == GNSSType.GLONASS }
                .sumOf { receiver -> receiver.count }


        // rtkError holds the enum name or null, so an update that carries no error clears an
        // earlier one.
        _rtkState.update {
            it.copy(
                isRTKEnabled = systemState?.isRTKEnabled ?: false,
                rtkError = systemState?.error?.name,
                isRTKConnected = systemState?.rtkConnected ?: false,
                isRTKHealthy = systemState?.rtkHealthy ?: false,
                totalGPSSatellitesConnected = gpsSatCount,
                totalGLONASSSatellitesConnected = glonassSatCount
            )
        }
    }

    /**
     * Must run before rtkState carries live values; each listener is registered with this object
     * as its holder so the remove methods can detach it.
     */
    fun listenForRTKState() {
        listenForRTKDongleConnection()
        listenForRTKSupport()
        listenForRTKLocationInfo()
        listenForRTKSystemState()
        listenForGPSSignalStrength()
    }

    @SuppressLint("CheckResult")
    private fun listenForRTKSupport() {
        // A null reading counts as not supported.
        FlightControllerKey.KeyIsRtkSupported.create().listen(this) { isSupported: Boolean? ->
            _rtkState.update { it.copy(isRTKSupported = isSupported ?: false) }
        }
    }

    @SuppressLint("CheckResult")
    private fun listenForRTKDongleConnection() {
        RtkMobileStationKey.KeyIsRTKDongleConnect
            .create()
            .listen(this) { isDongleConnected: Boolean? ->
                debugLog("isDongleConnected $isDongleConnected")
                _rtkState.update { it.copy(isRTKDongleConnected = isDongleConnected ?: false) }
            }
    }

    /**
     * Cancels the dongle key listener registered with this object as holder.
     */
    private fun removeRTKDongleListener() {
        RtkMobileStationKey.KeyIsRTKDongleConnect.create().cancelListen(this)
    }

    /**
     * Call order matters: the service listener is attached first so status changes emitted while
     * connecting are captured, and the manager is initialized before settings are applied.
     */
    fun setupCustomRTKNetwork(
        rtkConnectionState: RTKConnectionState,
        onConnectionFailure: () -> Unit,
        onConnectionSuccess: () -> Unit
    ) {
        startNetworkRTKServiceListener()
        debugLog("network rtk listener attached")
        val customRTKManager = RTKCenter.getInstance().customRTKManager
        debugLog("initializing customRTKManager")
        customRTKManager.init()
        debugLog("initialized customRTKManager")
        customRTKManager.setCustomNetworkRTKSettings(
            RTKCustomNetworkSetting(
                rtkConnectionState.ntripAddress,
                rtkConnectionState.port.toIntOrNull() ?: 0,
                rtkConnectionState.account,
                rtkConnectionState.password,
                rtkConnectionState.mountPoint
            )
        )
        debugLog("custom network rtk settings configured")
        // The service start below is issued without waiting for this callback, and a failure here
        // is only logged.
        RTKCenter.getInstance().setRTKReferenceStationSource(
            RTKReferenceStationSource.CUSTOM_NETWORK_SERVICE,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    debugLog("Successfully set RTK reference station source to custom network!")
                }

                override fun onFailure(p0: IDJIError) {
                    debugLog(
                        "Failed to set RTK reference station source to custom RTK network ${p0.errorCode()} - ${p0.description()}"
                    )
                }
            }
        )
        customRTKManager.startNetworkRTKService(
            CoordinateSystem.WGS84,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    debugLog("Custom RTK network started!")
                    // The flag is set before onConnectionSuccess runs, so the caller already sees
                    // true when reading getIsConnectedToCustomNetwork in its callback.
                    _rtkState.update { it.copy(isConnectedToCustomNetwork = true) }
                    onConnectionSuccess()
                }

                override fun onFailure(p0: IDJIError) {
                    debugLog(
                        "Failed to start custom RTK network ${p0.errorCode()} - ${p0.description()}"
                    )
                    // The connected flag is not changed on failure and the service listener stays
                    // attached.
                    onConnectionFailure()
                }
            }
        )
    }

    /**
     * The connected flag is cleared only when the stop succeeds; on failure it keeps its previous
     * value.
     */
    @SuppressLint("CheckResult")
    private fun disconnectFromCustomRTKNetwork() {
        RTKCenter
            .getInstance()
            .customRTKManager
            .stopNetworkRTKService(object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    debugLog("Disconnected from custom network!")
                    // The service listener is detached whether the stop succeeds or fails.
                    stopNetworkRTKServiceListener()
                    _rtkState.update { it.copy(isConnectedToCustomNetwork = false) }
                }

                override fun onFailure(p0: IDJIError) {
                    debugLog("Failed to stop custom RTK network ${p0.errorCode()} - ${p0.description()}")
                    stopNetworkRTKServiceListener()
                }
            })
    }

    private fun stopNetworkRTKServiceListener() {
        RTKCenter
            .getInstance()
            .customRTKManager
            .removeNetworkRTKServiceInfoListener(rtkNetworkServiceInfoListener)
    }

    private fun startNetworkRTKServiceListener() {
        RTKCenter
            .getInstance()
            .customRTKManager
            .addNetworkRTKServiceInfoListener(rtkNetworkServiceInfoListener)
    }

    /**
     * isRTKEnabled is written on success so readers see the new value at once; a later system
     * state callback can still overwrite it with the aircraft's reported value.
     */
    fun setIsRTKEnabled(
        isEnabled: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        RTKCenter
            .getInstance()
            .setAircraftRTKModuleEnabled(isEnabled, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    _rtkState.update { state ->
                        state.copy(isRTKEnabled = isEnabled)
                    }
                    onSuccess()
                }

                override fun onFailure(p0: IDJIError) {
                    // The caller is notified before the error is logged; the state keeps its
                    // previous value.
                    onError()
                    Timber.e("DjiRTKProvider :: failed to enable RTK module : ${p0.errorCode()} - ${p0.description()}")
                }
            })
    }

    /**
     * maintainAccuracy is written only here and read from no listener, so it holds the last value
     * set successfully, or the default if none was.
     */
    fun setMaintainRTKAccuracy(
        shouldMaintainAccuracy: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        RTKCenter.getInstance().setRTKMaintainAccuracyEnabled(
            shouldMaintainAccuracy,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    _rtkState.update {
                        it.copy(
                            maintainAccuracy = shouldMaintainAccuracy,
                        )
                    }
                    debugLog("Successfully set RTK maintainAccuracy to $shouldMaintainAccuracy!")
                    onSuccess()
                }

                override fun onFailure(p0: IDJIError) {
                    onError()
                    Timber.e("DjiRTKProvider :: Failed to set maintainAccuracy. ${p0.errorCode()} - ${p0.description()}")
                }
            })
    }

    /**
     * Reads the current snapshot, which reflects the last system state callback or successful
     * setIsRTKEnabled call.
     */
    fun getIsRTKEnabled(): Boolean = _rtkState.value.isRTKEnabled

    /**
     * Returns whether RTK is actually usable: with built-in support it follows isRTKConnected,
     * otherwise it follows the dongle, e.g. supported true and connected false gives false even if
     * a dongle is present.
     */
    fun getIsRTKSupported(): Boolean {
        val currentState = _rtkState.value
        return if (currentState.isRTKSupported) {
            currentState.isRTKConnected
        } else {
            currentState.isRTKDongleConnected
        }
    }

    fun getRTKMaintainPositionAccuracy(): Boolean = _rtkState.value.maintainAccuracy

    @SuppressLint("CheckResult")
    private fun listenForGPSSignalStrength() {
        // Stores a string resource id, resolved by whoever displays it.
        FlightControllerKey.KeyGPSSignalLevel.create().listen(this) { gpsSignalLevel: GPSSignalLevel? ->
            _rtkState.update {
                it.copy(gnssSignalLevel = mapGpsSignalStrengthToStringRes(gpsSignalLevel))
            }
        }
    }

    /**
     * Seven signal levels fall into six labels: LEVEL_1 and LEVEL_2 both read as weak, and null,
     * UNKNOWN, LEVEL_0 and LEVEL_NONE all read as no signal; the when has no else, so a new enum
     * constant in the SDK makes this fail to compile until it is mapped.
     */
    private fun mapGpsSignalStrengthToStringRes(gpsSignalStrength: GPSSignalLevel?): Int =
        when (gpsSignalStrength) {
            null, GPSSignalLevel.UNKNOWN, GPSSignalLevel.LEVEL_0, GPSSignalLevel.LEVEL_NONE ->
                R.string.dji_rtk_gnss_signal_no_signal

            GPSSignalLevel.LEVEL_1, GPSSignalLevel.LEVEL_2 -> R.string.dji_rtk_gnss_signal_weak
            GPSSignalLevel.LEVEL_3 -> R.string.dji_rtk_gnss_signal_moderate
            GPSSignalLevel.LEVEL_4 -> R.string.dji_rtk_gnss_signal_normal
            GPSSignalLevel.LEVEL_5 -> R.string.dji_rtk_gnss_signal_strong
            GPSSignalLevel.LEVEL_10 -> R.string.dji_rtk_gnss_signal_excellent
        }

    /**
     * Cancels the signal level key listener registered with this object as holder.
     */
    private fun removeGPSignalStrengthListener() {
        FlightControllerKey.KeyGPSSignalLevel.create().cancelListen(this)
    }

    /**
     * Prefixes every debug message with the class name so the log lines can be filtered together.
     */
    private fun debugLog(msg: String) {
        Timber.d("DjiRTKProvider :: $msg")
    }

    /**
     * Uses the same listener instance that removeRTKLocationInfoListener passes, which the removal
     * needs to match it.
     */
    private fun listenForRTKLocationInfo() {
        RTKCenter.getInstance().addRTKLocationInfoListener(rtkLocationInfoListener)
    }

    private fun listenForRTKSystemState() {
        RTKCenter.getInstance().addRTKSystemStateListener(rtkSystemStateListener)
    }

    private fun removeRTKLocationInfoListener() {
        RTKCenter.getInstance().removeRTKLocationInfoListener(rtkLocationInfoListener)
    }

    private fun removeRTKSystemStateListener() {
        RTKCenter.getInstance().removeRTKSystemStateListener(rtkSystemStateListener)
    }

    /**
     * Listeners are removed first, so no further state callbacks arrive before the network service
     * is stopped; the stop is requested even if setupCustomRTKNetwork was never called.
     */
    fun clearRTKListeners() {
        removeRTKDongleListener()
        removeRTKLocationInfoListener()
        removeRTKSystemStateListener()
        removeGPSignalStrengthListener()

        // Asynchronous: this returns before the stop result is known, and its callback clears the
        // connected flag and detaches the service listener.
        disconnectFromCustomRTKNetwork()

        // The support listener is cancelled through KeyManager by key, not by holder as the other
        // key listeners are.
        KeyManager
            .getInstance()
            .cancelListen(KeyTools.createKey(FlightControllerKey.KeyIsRtkSupported))
    }

    /**
     * Reads the snapshot set by the start and stop callbacks, so it stays false until the service
     * has reported a successful start.
     */
    fun getIsConnectedToCustomNetwork(): Boolean = _rtkState.value.isConnectedToCustomNetwork
}
