/*
 * Picks the splash screen's next step. It first checks for a validated internet connection, then
 * compares the backend and client version ranges against the app's own versions, and finally
 * routes to an update prompt, the tour, login or the main app. Outcomes reach the UI as one-shot
 * UIEvent values on a shared flow, while UIState only records whether the network is usable.
 */
package nl.quavinia.feature_auth.ui.splash

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.data.api.VersionApi
import nl.quavinia.data.models.api.QuaviniaApiVersion
import nl.quavinia.data.models.api.MSDKVersion
import nl.quavinia.data.services.BasedManager
import nl.quavinia.data.services.auth.AuthSharedService
import nl.quavinia.data.services.user.UserService
import timber.log.Timber

class SplashViewModel(private val connectivityManager: ConnectivityManager, private val userService: UserService, private val versionApi: VersionApi,
                      private val authSharedService: AuthSharedService, basedManager: BasedManager,
) : ViewModel() {

    /**
     * Has no replay or buffer, so an event emitted while nothing collects from subscribeToEvents
     * is lost.
     */
    private val uiEvents: MutableSharedFlow<UIEvent> = MutableSharedFlow()

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun subscribeToEvents(): SharedFlow<UIEvent> {
        return uiEvents.asSharedFlow()
    }

    /**
     * Connectivity is queried only while the state says offline; once marked available, this goes
     * straight to the version check. The network counts as usable only when the active network
     * reports both INTERNET and VALIDATED, and missing capabilities count as false.
     */
    fun checkInternetConnection(ignoreVersion: Boolean = false) {
        if (!uiState.value.networkAvailable) {
            val network = connectivityManager.activeNetwork
            val activeNetwork = connectivityManager.getNetworkCapabilities(network)
            val isInternet = activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            val isValidated = activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ?: false
            val networkAvailable = isInternet && isValidated
            setNetworkAvailable(networkAvailable)
            if (networkAvailable) checkBackendVersion(ignoreVersion)
        } else {
            checkBackendVersion(ignoreVersion)
        }
    }

    private fun checkBackendVersion(ignoreVersion: Boolean = false) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            setNetworkAvailable(false)
        }
        viewModelScope.launch {
            launch(coroutineExceptionHandler) {
                try {
                    val apiVersion = versionApi.getVersion()
                    val clientVersion = if (QuaviniaApiVersion.msdkVersion == MSDKVersion.MSDK4) {
                        versionApi.getScVersion()
                    } else {
                        versionApi.getRcVersion()
                    }

                    // The minimums decide whether this build still works at all; otherwise the app
                    // goes to UpdateApp. For example, with apiVersion.min 3, current 5 and
                    // currentVersion 4, the build is supported, but a newer current only shows
                    // ShowUpdateDialog unless ignoreVersion is true.
                    if (apiVersion.min <= QuaviniaApiVersion.currentVersion && clientVersion.min <= QuaviniaApiVersion.appVersion) {
                        if (!ignoreVersion && (apiVersion.current > QuaviniaApiVersion.currentVersion || clientVersion.current > QuaviniaApiVersion.appVersion)) {
                            uiEvents.emit(UIEvent.ShowUpdateDialog)
                        } else {
                            if (authSharedService.getFirstLaunch()) {
                                uiEvents.emit(UIEvent.Navigation.Tour)
                            } else {
                                loginUsingToken()
                            }
                        }
                    } else {
                        uiEvents.emit(UIEvent.Navigation.UpdateApp)
                    }
                } catch (exception: Exception) {
                    // Clearing the flag makes the next checkInternetConnection call re-query
                    // connectivity before it tries the version request again.
                    setNetworkAvailable(false)
                    Timber.i("login exception:")
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * An expired token is renewed before the login call. A result without data sends the user to
     * Login; otherwise App is emitted and the user is watched by id, if there is one.
     */
    private suspend fun loginUsingToken() {
        if (authSharedService.hasExpiredToken()) {
            authSharedService.getAndSetNewToken()
        }
        val user = userService.loginUsingToken()
        if (user.data == null) {
            uiEvents.emit(UIEvent.Navigation.Login)
        } else {
            uiEvents.emit(UIEvent.Navigation.App)
            user.data?.id?.let {
                userService.watchUser(it)
            }
        }
    }

    private fun setNetworkAvailable(networkAvailable: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                `networkAvailable` = networkAvailable
            )
        }
    }
}
