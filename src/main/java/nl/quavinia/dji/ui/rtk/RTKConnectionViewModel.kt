/*
 * Keeps the editable NTRIP settings for an RTK connection, fills them in from the RTK network
 * preference file, and on save stores them and hands them to the RTK provider. The screen feeds
 * edits through updateField into _uiState. restoreNetworkInfoIfPresent may replace all five fields
 * with the stored values. onSave writes every field to preferences first and then passes the
 * current state to setupCustomRTKNetwork, whose success and failure callbacks become one-shot
 * messages on _uiEvents. isInputValid reads the same state.
 */
package nl.quavinia.dji.ui.rtk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.RTKNetworkPrefsKey
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.feature_dji.R
import timber.log.Timber

class RTKConnectionViewModel (
    private val quaviNiaSharedPrefs: QuaviNiaSharedPrefs,
    private val rtkProvider: DjiRTKProvider
) : ViewModel() {
    /**
     * Single source of truth for the form. Every method here reads or replaces this value, and
     * uiState exposes it read-only.
     */
    private val _uiState: MutableStateFlow<RTKConnectionState> = MutableStateFlow(RTKConnectionState())
    /**
     * No replay: a message reaches only the collectors active when it is emitted, so a new
     * collector does not receive an earlier message.
     */
    private val _uiEvents = MutableSharedFlow<RTKConnectionEvent>(replay = 0)
    val uiState: StateFlow<RTKConnectionState> = _uiState.asStateFlow()
    val uiEvents: SharedFlow<RTKConnectionEvent> = _uiEvents.asSharedFlow()

    /**
     * Only the field named by the enum takes the new value; the other four are copied unchanged.
     * For example, PORT with "2101" changes only port. update swaps the state atomically, so
     * concurrent edits to different fields do not overwrite each other.
     */
    fun updateField(field: RTKConnectionStateField, value: String) = _uiState.update {state ->
                    state.copy(
                        ntripAddress = if (field == RTKConnectionStateField.NTRIP) value else state.ntripAddress,
                        port = if (field == RTKConnectionStateField.PORT) value else state.port,
                        account = if (field == RTKConnectionStateField.ACCOUNT) value else state.account,
                        password = if (field == RTKConnectionStateField.PASSWORD) value else state.password,
                        mountPoint = if (field == RTKConnectionStateField.MOUNT_POINT) value else state.mountPoint
                    )
    }

    /**
     * Restores nothing unless the stored address is non-empty. In that case all five fields are
     * replaced, which overwrites anything typed before the call. A null or missing value for the
     * other keys becomes "".
     */
    fun restoreNetworkInfoIfPresent() {
        quaviNiaSharedPrefs.getValue(
            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
            prefsKey = RTKNetworkPrefsKey.NTRIPAddress,
            defaultValue = ""
        ).also { fetchedAddress ->
            if(fetchedAddress?.isNotEmpty() == true){
                // The four remaining preference reads happen inside the update lambda. update can
                // run the lambda again if the state changes concurrently, so these reads may
                // repeat.
                _uiState.update { state ->
                    state.copy(
                        ntripAddress = fetchedAddress,
                        port = quaviNiaSharedPrefs.getValue(
                            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
                            prefsKey = RTKNetworkPrefsKey.Port,
                            defaultValue = ""
                        ) ?: "",
                        account = quaviNiaSharedPrefs.getValue(
                            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
                            prefsKey = RTKNetworkPrefsKey.Account,
                            defaultValue = ""
                        ) ?: "",
                        password = quaviNiaSharedPrefs.getValue(
                            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
                            prefsKey = RTKNetworkPrefsKey.Password,
                            defaultValue = ""
                        ) ?: "",
                        mountPoint = quaviNiaSharedPrefs.getValue(
                            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
                            prefsKey = RTKNetworkPrefsKey.MountPoint,
                            defaultValue = ""
                        ) ?: ""
                    )
                }
            }
        }
    }

    /**
     * Settings are persisted before the connection attempt, so they stay stored even when the
     * connection then fails.
     */
    fun onSave() {
        persistRTKNetworkInfo()
        Timber.d("RTKConnectionViewModel :: prefs saved!")
        // Receives the state as it is at this moment. Edits made after onSave are not part of this
        // connection attempt.
        rtkProvider.setupCustomRTKNetwork(
            rtkConnectionState = _uiState.value,
            onConnectionFailure = {
                viewModelScope.launch {
                    // emit suspends, so the callbacks launch it in viewModelScope. If that scope
                    // is already cancelled, the message is not sent. With no replay, a message
                    // emitted while nothing collects is dropped.
                    _uiEvents.emit(
                        RTKConnectionEvent.Message(R.string.dji_rtk_connection_failure_error)
                    )
                }
            },
            onConnectionSuccess = {
                viewModelScope.launch {
                    _uiEvents.emit(
                        RTKConnectionEvent.Message(R.string.dji_rtk_connection_success)
                    )
                }
            }
        )
    }

    /**
     * Writes the five values one key at a time from the current state, including an empty
     * password.
     */
    private fun persistRTKNetworkInfo() {
        quaviNiaSharedPrefs.setValue(
            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
            prefsKey = RTKNetworkPrefsKey.NTRIPAddress,
            value = _uiState.value.ntripAddress
        )
        quaviNiaSharedPrefs.setValue(
            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
            prefsKey = RTKNetworkPrefsKey.Port,
            value = _uiState.value.port
        )
        quaviNiaSharedPrefs.setValue(
            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
            prefsKey = RTKNetworkPrefsKey.Account,
            value = _uiState.value.account
        )
        quaviNiaSharedPrefs.setValue(
            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
            prefsKey = RTKNetworkPrefsKey.Password,
            value = _uiState.value.password
        )
        quaviNiaSharedPrefs.setValue(
            file = QuaviNiaPreferenceFile.RTK_NETWORK_PREFS,
            prefsKey = RTKNetworkPrefsKey.MountPoint,
            value = _uiState.value.mountPoint
        )
    }

    // The password is not required to be filled in
    val isInputValid: Boolean
        get() =
            _uiState.value.ntripAddress.isNotEmpty() &&
            _uiState.value.port.isNotEmpty() &&
            _uiState.value.account.isNotEmpty() &&
            _uiState.value.mountPoint.isNotEmpty()
}
