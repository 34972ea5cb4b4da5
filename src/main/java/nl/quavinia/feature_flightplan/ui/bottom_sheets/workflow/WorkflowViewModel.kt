/*
 * Keeps the state of a workflow bottom sheet: whether secure mode is on, whether the secure option
 * is hidden, whether the Pilot 2 workflow shows, and the workflow selection callback. The secure
 * flag is read from and written to the secure preferences file, and it can be on only for users
 * with a Streamer or Custom plan. One-off actions go out through uiEvents, while lasting values go
 * through uiState.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.workflow

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.data.models.dji_package.DjiPackage
import nl.quavinia.data.extensions.hasPlanType
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.SecurePrefsKeys
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.utils.Workflow

class WorkflowViewModel(
    private val preferences: QuaviNiaSharedPrefs,
    private val userService: UserService,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * There is no replay, so an event emitted while nothing collects it is lost rather than
     * delivered later.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    // Private mutable state, only updated by this view model.
    private val _uiState: MutableStateFlow<UIState>

    // Read-only state exposed to the view, so the view cannot write to it.
    val uiState: StateFlow<UIState>


    init {
        // The default false covers a missing key, and the !! throws if getValue still returns
        // null.
        val isSecureEnabled = preferences.getValue(
            QuaviNiaPreferenceFile.SECURE_PREFS,
            SecurePrefsKeys.IsEnabled,
            false
        )!!
        val isStoreFlavor = isStoreFlavor()
        _uiState = MutableStateFlow(
            UIState(
                isSecureEnabled = isSecureEnabled,
                isSecureGone = isStoreFlavor
            )
        )
        uiState = _uiState.asStateFlow()

        // This starts as the stored flag and is set to false below when the user's plan does not
        // allow secure.
        var isSecureDisabled = _uiState.value.isSecureEnabled
        val isIndustryVersion = resourceProvider.djiPackageInfoList.any {
            listOf(
                DjiPackage.PilotIndustry,
                DjiPackage.PilotIndustryPE
            ).contains(it.djiPackage)
        }
        // Without a Streamer or Custom plan, a stored true is written back as false, so secure
        // cannot stay on.
        if (!checkUserPlan()) {
            preferences.setValue(
                QuaviNiaPreferenceFile.SECURE_PREFS,
                SecurePrefsKeys.IsEnabled,
                false
            )
            isSecureDisabled = false
        }
        // The Pilot 2 workflow is visible only when an industry DJI package is installed and secure
        // is off.
        _uiState.update {
            it.copy(
                isSecureEnabled = isSecureDisabled,
                isPilot2Visible = isIndustryVersion && !isSecureDisabled
            )
        }
    }

    //region: View OnEvent handlers --------------------------------

    fun setOnWorkflowSelected(onWorkflowClicked: (Workflow) -> Unit) {
        // Each call replaces any earlier callback, so the view always calls the latest one.
        _uiState.update { it.copy(onWorkflowSelected = onWorkflowClicked) }
    }

    fun toggleSecure() {
        // Users without an allowed plan get the subscriptions dialog instead, and the stored flag
        // stays unchanged.
        if (!checkUserPlan()) {
            viewModelScope.launch {
                _uiEvents.emit(UIEvent.ShowDialog.Subscriptions)
            }
            return
        }

        // The toggle inverts the stored preference, not uiState. For example, stored false gives
        // true, which is saved and hides Pilot 2.
        val isSecureEnabled = !(preferences.getValue(
            QuaviNiaPreferenceFile.SECURE_PREFS,
            SecurePrefsKeys.IsEnabled,
            false
        )!!)
        val isIndustryVersion = resourceProvider.djiPackageInfoList.any {
            listOf(
                DjiPackage.PilotIndustry,
                DjiPackage.PilotIndustryPE
            ).contains(it.djiPackage)
        }
        preferences.setValue(
            QuaviNiaPreferenceFile.SECURE_PREFS,
            SecurePrefsKeys.IsEnabled,
            isSecureEnabled
        )
        _uiState.update {
            it.copy(
                isSecureEnabled = isSecureEnabled,
                isPilot2Visible = isIndustryVersion && !isSecureEnabled
            )
        }
    }

    fun dismiss() {
        // emit suspends, so it is launched in viewModelScope.
        viewModelScope.launch { _uiEvents.emit(UIEvent.Dismiss) }
    }

    //endregion ----------------------------------------------------

    private fun checkUserPlan(): Boolean {
        // Both init and toggleSecure gate secure mode on this check.
        return userService.getCurrentUser().hasPlanType(
            listOf(
                QuaviniaPlanType.Streamer,
                QuaviniaPlanType.Custom
            )
        )

    }
}
