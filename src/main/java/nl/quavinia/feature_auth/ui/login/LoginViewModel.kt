/*
 * Runs a login screen: the form lives in a LoginUIState StateFlow that the UI reads, while one-off
 * outcomes such as navigation, messages and the confirm dialog go out on a SharedFlow the UI
 * collects through subscribeToEvents. updateEmail and updatePassword write the fields, and login
 * reads them back from the state, validates them, calls UserService and maps the response to an
 * event. An unverified account gets a message followed by ShowConfirmDialog, which
 * resendConfirmation and continueLogin then follow up on.
 */
package nl.quavinia.feature_auth.ui.login

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.quavinia.core.extensions.checkPasswordLength
import nl.quavinia.core.extensions.isEmail
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.feature_auth.R
import nl.quavinia.core.R as CoreR
import nl.quavinia.data.R as DataR

class LoginViewModel(private val userService: UserService) : BaseViewModel() {

    /**
     * Has no replay, so events emitted while nothing collects are lost and the UI must subscribe
     * before triggering actions.
     */
    private val loginUiEvents = MutableSharedFlow<LoginUIEvent>()

    private val _uiState = MutableStateFlow(LoginUIState())
    val uiState = _uiState.asStateFlow()

    init {
        // Prefill the login form with debug credentials in debug builds
        if (BaseFragment.isDebugFlavor()) {
            _uiState.update {
                it.copy(
                    email = "debug.user@mail.example",
                    password = "<DEBUG_PASSWORD>"
                )
            }
        }
    }

    fun subscribeToEvents() = loginUiEvents.asSharedFlow()

    //region UI State
    fun buildDebugLoginAccounts() = buildMap<String, String> {
        putAll("".split(",").zip("".split(",")).toMap())
    }

    fun login() {
        launch {
            val email = _uiState.value.email
            val password = _uiState.value.password

            if (validate(
                    email = email,
                    password = password
                )
            ) {
                // isLoading is cleared right after the call returns, before the response is
                // inspected, so it is cleared on success and on error alike.
                _uiState.update { it.copy(isLoading = true) }
                val userResponse = userService.login(email = email, password = password)
                _uiState.update { it.copy(isLoading = false) }
                val userState = userResponse.data
                if (userResponse.error == null && userState != null) {
                    // A profile missing either its first or last name, or no profile at all, sends
                    // the user to Welcome; otherwise to App.
                    if (userState.profile?.firstName.isNullOrEmpty() || userState.profile?.lastName.isNullOrEmpty()) loginUiEvents.emit(
                        LoginUIEvent.Navigation.Welcome
                    )
                    else loginUiEvents.emit(LoginUIEvent.Navigation.App)
                    // Watching starts only after the navigation event is emitted, and only when
                    // the response carries an id.
                    userState.id?.let { userService.watchUser(it) }
                } else {
                    val errorDescriptor = ResponseCodeUtils.toError(response = userResponse)

                    // For an unverified account the message is emitted before ShowConfirmDialog,
                    // so collectors see them in that order.
                    if (errorDescriptor == DataR.string.data_error_userNotVerified) {
                        loginUiEvents.emit(LoginUIEvent.Message(errorDescriptor))
                        loginUiEvents.emit(LoginUIEvent.ShowConfirmDialog)
                    } else loginUiEvents.emit(
                        LoginUIEvent.Message(
                            errorDescriptor
                        )
                    )
                }
            }
        }
    }

    fun resendConfirmation() {
        launch {
            val email = _uiState.value.email
            val response = userService.resendConfirmation(email = email)
            if (response.error != null) {
                loginUiEvents.emit(LoginUIEvent.Message(ResponseCodeUtils.toError(response)))
                // Returning here keeps the confirmation-sent message from following the error
                // message.
                return@launch
            }
            loginUiEvents.emit(LoginUIEvent.Message(R.string.auth_login_confirmationSent))
        }
    }

    fun continueLogin() {
        // Reruns the full login, validation included, with whatever email and password the state
        // holds now.
        login()
    }

    fun navigateForgotPassword() {
        launch {
            loginUiEvents.emit(LoginUIEvent.Navigation.ForgotPassword)
        }
    }

    fun navigateRegister() {
        launch {
            loginUiEvents.emit(LoginUIEvent.Navigation.Register)
        }
    }

    fun updateEmail(email: String) {
        _uiState.update { state -> state.copy(email = email) }
    }

    fun updatePassword(password: String) {
        _uiState.update { state -> state.copy(password = password) }
    }

    //endregion


    //region Validation
    private fun validate(
        email: String,
        password: String
    ): Boolean {
        // Both fields are checked on every call, so the UI can show both errors at once.
        _uiState.update { it.copy(emailError = if (email.isEmail()) null else CoreR.string.core_error_emailInvalid) }
        _uiState.update { it.copy(passwordError = if (password.checkPasswordLength()) null else CoreR.string.core_error_passwordLength) }

        // The result is read back from the state just written; an invalid email with a valid
        // password sets only emailError and returns false.
        val validated =
            _uiState.value.emailError == null
                    && _uiState.value.passwordError == null
        return validated
    }

    fun navigateSSOLogin() {
        launch {
            loginUiEvents.emit(LoginUIEvent.Navigation.SSOLogin)
        }
    }
    //endregion
}
