/*
 * Builds the settings rows and applies the toggles for units, secure data, deactivate-after-flight
 * and analytics. The secure flags are stored in the secure preferences file, units in the static
 * UserService.units, and the analytics flag on the current user. Each click changes one of these
 * stores and then calls emitSettings, which reads all of them again and replaces the items in
 * uiState. Changes to the current user also rebuild the rows, through an observer that is
 * registered forever and removed in onCleared. One-off events go through a shared flow with no
 * replay, so an event emitted while nothing collects is not kept.
 */
package nl.quavinia.feature_workspace.ui.settings

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.core.compose.rows.data.ChangeableValueListItemData
import nl.quavinia.core.compose.rows.data.SwitchListItemData
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.models.user.QuaviniaUserState
import nl.quavinia.data.models.util.QuaviniaUnits
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.SecurePrefsKeys
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.R

internal class SettingsViewModel(
    private val preferences: QuaviNiaSharedPrefs,
    private val resourceProvider: ResourceProvider,
    private val userService: UserService,
    private val analyticsProviderBase: AnalyticsProviderBase,
): BaseViewModel() {

    /**
     * These two flags are read only once, at construction; emitSettings never updates them, and
     * the rows carry the live values.
     */
    private val _uiState = MutableStateFlow(
        SettingsUIState(
            secureEnabled = preferences.getValue(
                file = QuaviNiaPreferenceFile.SECURE_PREFS,
                prefsKey = SecurePrefsKeys.IsEnabled,
                defaultValue = false,
            ),
            deactivateSecure = preferences.getValue(
                file = QuaviNiaPreferenceFile.SECURE_PREFS,
                prefsKey = SecurePrefsKeys.Deactivate,
                defaultValue = false,
            ),
        )
    )
    val uiState = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<SettingsUIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    /**
     * The observer ignores the new user value and only rebuilds every row, so any change to
     * currentUser refreshes the analytics switch.
     */
    private val userStateObserver = Observer<QuaviniaUserState?> {
        emitSettings()
    }

    init {
        // Users without a Custom or Streamer plan have secure mode forced off each time this view
        // model is created.
        if (!hasPlanType(userService.getCurrentUser(), Constants.securePlanTypes)) {
            preferences.setValue(
                file = QuaviNiaPreferenceFile.SECURE_PREFS,
                prefsKey = SecurePrefsKeys.IsEnabled,
                value = false,
            )
        }
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onCleared removes it.
        userService.currentUser.observeForever(userStateObserver)
        emitSettings()
    }

    //region Clicks
    fun onListItemClick(type: SettingsItemType) {
        when (type) {
            SettingsItemType.SecureData -> {
                // Without a qualifying plan the toggle is refused: the dialog is shown and the
                // early return skips the rebuild at the end.
                if (!hasPlanType(userService.getCurrentUser(), Constants.securePlanTypes)) {
                    emitEvent(SettingsUIEvent.ShowSubscriptionsDialog)
                    return
                }
                // A read-then-write toggle: a missing key counts as false, so the first click
                // stores true.
                val isEnabled: Boolean = preferences.getValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.IsEnabled, false)
                preferences.setValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.IsEnabled, !isEnabled)
            }

            SettingsItemType.DeactivateSecureAfterFlight -> {
                val isEnabled: Boolean = preferences.getValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.Deactivate, false)
                preferences.setValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.Deactivate, !isEnabled)
            }

            SettingsItemType.Units -> {
                // The shared units value is flipped before the rebuild, so the label changes at
                // once while saving runs on the IO dispatcher.
                UserService.units = when (UserService.units) {
                    QuaviniaUnits.Metric -> QuaviniaUnits.Imperial
                    QuaviniaUnits.Imperial -> QuaviniaUnits.Metric
                }
                viewModelScope.launch(Dispatchers.IO) {
                    userService.setUnits(units = UserService.units)
                }
            }

            SettingsItemType.Analytics -> {
                // A user of null reads as disabled. The save runs asynchronously, so the rebuild
                // below may still show the old value, and the switch updates once currentUser
                // changes and the observer fires.
                val isEnabled: Boolean = userService.currentUser.value?.isAnalyticsEnabled ?: false
                viewModelScope.launch(Dispatchers.IO) {
                    userService.setUserAnalyticsPreference(isAnalyticsEnabled = isEnabled.not())
                }
            }

            else -> Unit
        }
        emitSettings()
    }

    fun navigatePop() = emitEvent(SettingsUIEvent.Navigation.Pop)
    //endregion

    //region Flows
    private fun emitSettings() {
        // Row order is Units, then SecureData and DeactivateSecureAfterFlight (outside the store
        // flavor), then Analytics. For example, a store build gives 2 rows, and a non-store build
        // gives 3 rows with secure off or 4 with secure on.
        val result: MutableList<GenericListItem<SettingsItemType>> = mutableListOf()
        val unitsTitleId: Int = when (UserService.units) {
            QuaviniaUnits.Metric -> R.string.workspace_settings_units_metric
            QuaviniaUnits.Imperial -> R.string.workspace_settings_units_imperial
        }
        val secureEnabled: Boolean = preferences.getValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.IsEnabled, false)
        result.add(
            ChangeableValueListItemData(
                title = resourceProvider.getString(R.string.workspace_settings_units),
                value = resourceProvider.getString(resId = unitsTitleId),
                item = SettingsItemType.Units,
                icon = R.drawable.workspace_ic_settings,
            ),
        )
        if (!isStoreFlavor()) {
            result.add(
                SwitchListItemData(
                    title = resourceProvider.getString(R.string.workspace_settings_secureData),
                    item = SettingsItemType.SecureData,
                    icon = R.drawable.workspace_ic_secure,
                    isChecked = secureEnabled,
                ),
            )
            // The deactivate-after-flight switch is only offered while secure mode is on.
            if (secureEnabled) {
                result.add(
                    SwitchListItemData(
                        title = resourceProvider.getString(R.string.workspace_settings_deactivateSecure),
                        item = SettingsItemType.DeactivateSecureAfterFlight,
                        icon = R.drawable.workspace_ic_secure,
                        isChecked = preferences.getValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.Deactivate, false),
                    ),
                )
            }
        }
        result.add(
            SwitchListItemData(
                title = resourceProvider.getString(R.string.workspace_settings_analytics),
                item = SettingsItemType.Analytics,
                icon = R.drawable.workspace_ic_analytics,
                isChecked = userService.currentUser.value?.isAnalyticsEnabled ?: false,
            ),
        )

        // Only items is replaced; the other fields keep their values.
        _uiState.update {
            it.copy(
                items = result,
            )
        }
    }
    //endregion

    //region Utility
    override fun onCleared() {
        // The observer is removed before the base cleanup, so no user change can rebuild the rows
        // after the view model is cleared.
        userService.currentUser.removeObserver(userStateObserver)
        super.onCleared()
    }

    /**
     * The emit is launched in viewModelScope so that non-suspending click handlers can send
     * events.
     */
    private fun emitEvent(event: SettingsUIEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    private object Constants {
        /**
         * Plan types that unlock secure data; the same list gates both the forced reset in init
         * and the click handler.
         */
        val securePlanTypes = listOf(QuaviniaPlanType.Custom, QuaviniaPlanType.Streamer)
    }
    //endregion
}
