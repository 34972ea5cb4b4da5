package nl.quavinia.feature_auth.ui.sso_login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.auth.QuaviniaLoginMethod
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.AuthPrefsKeys
import nl.quavinia.data.services.auth.SSOAuthRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.ui.login.LoginUIEvent
import timber.log.Timber

/**
 * ViewModel for handling SSO login operations
 *
 * This class manages the authentication and state management for SSO login flow.
 * It handles communication with SSOAuthRepository for user authentication and
 * maintains UI state through StateFlow.
 *
 * @property ssoAuthRepository Repository for handling SSO authentication operations
 */
class SSOLoginViewModel(
    private val resourceProvider: ResourceProvider,
    private val quaviNiaSharedPrefs: QuaviNiaSharedPrefs,
    private val userService: UserService,
    private val ssoAuthRepository: SSOAuthRepository
) : ViewModel() {

    // Holds the current UI state with a single source of truth
    private val _uiState = MutableStateFlow(SSOLoginUIState())
    /**
     * Neither shared flow replays, so events emitted while nothing collects are lost, and emit
     * waits for the active collectors.
     */
    private val _uiEvents = MutableSharedFlow<LoginUIEvent>()
    private val _ssoEvents = MutableSharedFlow<SSOUIEvent>()


    /** Public flow of UI events that can be collected by the UI layer */
    val uiEvents = _uiEvents.asSharedFlow()
    /**
     * StateFlow always holds a value and keeps only the latest one, so the UI sees the newest
     * state rather than every step.
     */
    val uiState = _uiState.asStateFlow()
    val ssoEvents = _ssoEvents.asSharedFlow()




    /**
     * Authenticates the user using a Microsoft token received from the SSO login page.
     *
     * @param token The authentication token received from Microsoft's SSO page.
     * @param uuid A unique identifier to verify consistency during the login process.
     */
    fun authenticateUsingMicrosoftToken(token: String, uuid: String) {
        // Launch a coroutine within the ViewModel's scope.
        viewModelScope.launch {
            // Update the UI state to indicate that the login process is in progress (loading state).
            _uiState.update { currentUiState ->
                currentUiState.copy(isLoading = true)
            }

            // Retrieve the UUID stored in shared preferences for SSO authentication.
            val storedUuid =
                quaviNiaSharedPrefs.getValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.SSOAuthUUID, "")

            // Remove the stored UUID from shared preferences for security and cleanup.
            quaviNiaSharedPrefs.remove(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.SSOAuthUUID)

            // Check if the provided UUID matches the stored UUID.
            if (uuid != storedUuid) {
                // Log a debug message if the UUID validation fails.
                Timber.d("LoginViewModel :: Microsoft SSO login failed due to invalid uuid.")

                // Emit a UI event to notify the user of the login failure.
                _ssoEvents.emit(SSOUIEvent.Message(R.string.auth_microsoft_sso_login_failed))

                // Update the UI state to indicate that the loading process has completed.
                _uiState.update { currentUiState ->
                    currentUiState.copy(isLoading = false)
                }
                // The stored UUID was already removed before the comparison, so a repeated
                // redirect carrying the same state also fails here.
                return@launch // Exit the coroutine early if the UUID check fails.
            }

            // Retrieve the short name associated with the SSO authentication from preferences.
            val shortName = quaviNiaSharedPrefs.getValue(
                QuaviNiaPreferenceFile.AUTH_PREFS,
                AuthPrefsKeys.SSOAuthShortName,
                ""
            )

            // Attempt to log in the user using the authentication token and short name.
            val loginResponse = shortName?.let {
                // This runs only when a short name is stored. Otherwise loginResponse stays null
                // and the branch below emits the invalid-email message.
                ssoAuthRepository.loginUserWithSSO(
                    token = token, // The token received from Microsoft.
                    shortName = shortName // The associated short name.
                )
            }

            // Update the UI state to indicate that the loading process has completed.
            _uiState.update { currentUiState ->
                currentUiState.copy(isLoading = false)
            }

            // Remove the short name from shared preferences after the login attempt.
            quaviNiaSharedPrefs.remove(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.SSOAuthShortName)

            // If a login response is received, proceed with handling it.
            if (loginResponse != null) {
                val response = loginResponse
                // The token itself is never logged. Only the mapped error is logged on failure.
                val loggedInUser = response.data // Retrieve the user data from the response.

                // Check if the response indicates success and contains valid user data.
                if (response.isSuccess && response.error == null && loggedInUser != null)  {
                    // Loading is already false and the short name already removed at this point.
                    // Both names being non-empty leads to App, anything else to Welcome. Watching
                    // the user starts only after the navigation event is emitted.
                    val currentUserProfile = loggedInUser.profile // Get the user profile from the response.

                    // Retrieve the user's last name for validation.
                    val lastName = loggedInUser.profile?.lastName

                    // Check if the user's profile includes both first and last names.
                    if (currentUserProfile?.firstName.isNullOrEmpty().not() &&
                        lastName.isNullOrEmpty().not()
                    ) {
                        // Navigate the user to the main app if profile details are complete: the login
                        // screen collects uiEvents, the SSO screen ssoEvents.
                        _uiEvents.emit(LoginUIEvent.Navigation.App)
                        _ssoEvents.emit(SSOUIEvent.Navigation.App)
                    } else {
                        // Navigate the user to the welcome screen if their profile is incomplete.
                        _uiEvents.emit(LoginUIEvent.Navigation.Welcome)
                        _ssoEvents.emit(SSOUIEvent.Navigation.Welcome)
                    }

                    // Start watching user-specific data if the login is successful and user ID is available.
                    loggedInUser.id?.let { userId ->
                        userService.watchUser(userId)
                    }

                } else {
                    // Handle the case where the login response indicates failure.
                    val errorMessage = ResponseCodeUtils.toError(response)
                    // toError yields a string resource id. The generic unknown-error id is
                    // replaced below.
                    Timber.e("LoginViewModel :: $errorMessage") // Log the error message.

                    // Emit an appropriate error message for the user to see.
                    _ssoEvents.emit(
                        if (errorMessage != nl.quavinia.data.R.string.data_error_unknown) {
                            // A recognised failure shows its own message text.
                            SSOUIEvent.Message(errorMessage) // Emit a resource-based error message.
                        } else {
                            // Unknown failures show the response code inside the message, so
                            // different failures can still be told apart.
                            SSOUIEvent.TextMessage(
                                resourceProvider.getString(
                                    R.string.auth_microsoft_authentication_failed_error,
                                    response.responseCode
                                ) // Include the response code in the error message.
                            )
                        }
                    )
                }
            } else {
                // Handle the case where no login response is received.
                Timber.e("LoginViewModel :: Failed to retrieve user email from preferences")

                // Emit an email validation error message.
                _ssoEvents.emit(
                    SSOUIEvent.Message(
                        R.string.auth_sso_login_email_invalid
                    )
                )
            }
        }
    }



    /**
     * Initiates the SSO login process using Microsoft SSO.
     */
    fun loginWithMicrosoftSSO() {
        // No loading state is set here. The UUID and short name must be saved before the OAuth
        // event is emitted, because the redirect handled by authenticateUsingMicrosoftToken reads
        // and then removes both.
        viewModelScope.launch {
            // The short name is taken from the current UI state once, before the request.
            val requestedShortName = _uiState.value.shortName
            // Request a login SSO URL from the repository using the Microsoft SSO method and a given short name.
            val urlDiscoveryInfoResponse = ssoAuthRepository.getSSOLoginUrl(
                loginMethod = QuaviniaLoginMethod.MICROSOFT_SSO, // Specifies the login method as Microsoft SSO.
                shortName = requestedShortName // The short name is retrieved from the current UI state.
            )

            // Check if the request was successful.
            if (urlDiscoveryInfoResponse.isSuccess.not()) {
                // If unsuccessful, retrieve the corresponding error message.
                val errorMessage = ResponseCodeUtils.toError(urlDiscoveryInfoResponse)
                // The raw error is logged, not the mapped resource id.
                Timber.e("LoginViewModel :: ${urlDiscoveryInfoResponse.error}") // Log the error message.

                // Emit an error message event to the UI.
                _ssoEvents.emit(
                    SSOUIEvent.Message(errorMessage)
                )
                // Nothing is saved on failure, so an earlier stored UUID or short name is left as
                // it was.
                return@launch // Exit early since there is no valid URL to proceed.
            }

            // Extract the URL discovery information from the response data.
            val urlDiscoveryInfo = urlDiscoveryInfoResponse.data

            // If the discovery data is valid (not null).
            urlDiscoveryInfo?.let {
                // Save the UUID associated with the login session to preferences for validation later.
                saveUUIDToPrefs(urlDiscoveryInfo.uuid)

                // Save the short name to preferences as it is needed when completing the authentication.
                saveShortNameToPrefs(requestedShortName)

                // Emit an event to navigate the user to the external OAuth URL.
                // Includes the URL and UUID as arguments for the navigation event.
                _ssoEvents.emit(
                    SSOUIEvent.Navigation.OAuth(
                        url = urlDiscoveryInfo.url, // The external OAuth URL.
                        uuid = urlDiscoveryInfo.uuid // The unique identifier associated with this session.
                    )
                )
            }
        }
    }


    /**
     * Saves the SSO authentication short name to the shared preferences.
     *
     * This method persists the short name under the `AuthPrefsKeys.SSOAuthShortName` key
     * in the `AUTH_PREFS` shared preferences file.
     */
    private fun saveShortNameToPrefs(shortName: String) {
        // The short name is the one the login URL was requested for.
        quaviNiaSharedPrefs.setValue(
            file = QuaviNiaPreferenceFile.AUTH_PREFS,
            prefsKey = AuthPrefsKeys.SSOAuthShortName,
            value = shortName
        )
    }


    /**
     * Saves the SSO authentication UUID to the shared preferences.
     *
     * This method persists the provided UUID under the `AuthPrefsKeys.SSOAuthUUID` key
     * in the `AUTH_PREFS` shared preferences file.
     *
     * @param uuid The UUID to be stored for authentication purposes.
     */
    private fun saveUUIDToPrefs(uuid: String) {
        // authenticateUsingMicrosoftToken accepts a redirect only when its state equals this saved
        // value.
        quaviNiaSharedPrefs.setValue(
            file = QuaviNiaPreferenceFile.AUTH_PREFS,
            prefsKey = AuthPrefsKeys.SSOAuthUUID,
            value = uuid
        )
    }

    /**
     * Updates the short name in the UI state.
     *
     * This method is invoked when the user modifies the short name field.
     * The loading state is left unchanged.
     *
     * @param shortName The new short name input by the user.
     */
    fun updateShortName(shortName: String) {
        // update applies the change atomically, so a concurrent isLoading change is not lost.
        _uiState.update { currentState ->
            currentState.copy(
                shortName = shortName
            )
        }
    }

}
