/*
 * Manages the signed-in user's session: login with credentials or a stored token, registration,
 * profile and account changes, and logout. Both login paths end in setupUser. It authenticates the
 * SDK, fetches the user state once and posts it to currentUser. It then makes either a team
 * matching the stored selected workspace or the user itself the owner, and settles analytics
 * consent. watchUser keeps currentUser updated from a streaming query until logOut cancels that
 * job. Most account methods read the user through getCurrentUser, so setupUser or watchUser must
 * have filled currentUser first, or they throw.
 */
package nl.quavinia.data.services.user

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.analytics.AnalyticsSuperProperty
import nl.quavinia.data.models.api.QuaviniaApiVersion
import nl.quavinia.data.models.api.MSDKVersion
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode
import nl.quavinia.data.models.organization.QuaviniaOrganizationSettings
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.user.QuaviniaUserState
import nl.quavinia.data.models.util.QuaviniaUnits
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.auth.AuthSharedService
import nl.quavinia.data.services.team.TeamService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.transformers.user.UserStateTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.data.utils.files.toUriFileUploadOptions
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ChangeUserEmailPayload
import nl.quavinia.sdk.model.ChangeUserPasswordPayload
import nl.quavinia.sdk.model.DeleteUserPayload
import nl.quavinia.sdk.model.LoginPayload
import nl.quavinia.sdk.model.QueryUserStatePayload
import nl.quavinia.sdk.model.RegisterUserRequest
import nl.quavinia.sdk.model.RequestPasswordChangePayload
import nl.quavinia.sdk.model.ResendUserConfirmationRequest
import nl.quavinia.sdk.model.SetUserPayload
import nl.quavinia.sdk.model.SetupSubscriptionPayload
import nl.quavinia.sdk.model.SubscriptionPriceType
import nl.quavinia.sdk.model.UserPreferences

import timber.log.Timber

class UserService(
    private val quaviniaSdk: QuaviniaSdk,
    private val authSharedService: AuthSharedService,
    private val ownerService: OwnerService,
    private val inboxRepository: InboxRepository,
    private val sdkCallHelper: SdkCallHelper,
    private val quaviNiaSharedPrefs: QuaviNiaSharedPrefs,
    private val userStateTransformer: UserStateTransformer,
    private val teamService: TeamService,
    private val analyticsProvider: AnalyticsProviderBase,
) {

    /**
     * Latest user state, or null when logged out; isLoggedIn and getCurrentUser read it. Writes
     * use postValue, so reading value right after a post may still return the old state.
     */
    val currentUser = MutableLiveData<QuaviniaUserState?>()
    /**
     * Job of the watchUser collector, kept so logOut can cancel it.
     */
    private var userMonitoringScope: Job? = null
    /**
     * replay = 1 lets a collector that subscribes after handleUserAnalytics has run still receive
     * the last consent decision.
     */
    private val _shouldPromptForAnalyticsConsent = MutableSharedFlow<Boolean>(replay = 1)
    val shouldPromptForAnalyticsConsent = _shouldPromptForAnalyticsConsent.asSharedFlow()

    // Used to handle logic when logged in via SSO
    var needToSSOLogout: Boolean = false

    /**
     * Both tokens are stored before setupUser so later calls such as loginUsingToken can read
     * them; setupUser itself gets the token directly.
     */
    suspend fun login(email: String, password: String) = sdkCallHelper.safeSdkResponse {
        val loginResponse = quaviniaSdk.users.loginUser(
            LoginPayload(
                email = email,
                password = password,
                apiVersion = QuaviniaApiVersion.currentVersion
            )
        )
        authSharedService.setToken(loginResponse.token)
        authSharedService.setRefreshToken(loginResponse.refreshToken)
        setupUser(
            userId = loginResponse.userId,
            authToken = loginResponse.token
        )
    }

    /**
     * The user id is taken from the stored token itself, so no other user id needs to be kept. The
     * two !! throw if getToken or getUserIdFromToken return null despite the validity check.
     */
    suspend fun loginUsingToken(): Response<QuaviniaUserState> {
        Timber.d("UserService:: loginUsingToken")
        return sdkCallHelper.safeSdkResponse {
            if (authSharedService.hasValidToken()) {
                Timber.d("UserService:: hasValidToken")
                val validToken = authSharedService.getToken()!!
                val userIdFromToken = authSharedService.getUserIdFromToken(validToken)
                Timber.d("UserService:: setupUser $userIdFromToken")
                setupUser(
                    userId = userIdFromToken!!,
                    authToken = validToken
                )
            } else {
                // No usable stored token: OTHER with null data tells the caller a fresh login is
                // needed.
                Response(ResponseCode.OTHER, null)
            }
        }
    }

    suspend fun register(email: String, password: String) = sdkCallHelper.safeSdk {
        quaviniaSdk.users.registerUser(
            RegisterUserRequest(
                email = email,
                password = password,
                apiVersion = QuaviniaApiVersion.currentVersion
            )
        )
    }

    suspend fun setupUser(userId: String, authToken: String): Response<QuaviniaUserState> {
        Timber.d("UserService:: setup user $userId")
        // The SDK is given the token before the user state is queried with it.
        quaviniaSdk.based.auth(authToken)
        val userState = userStateTransformer.toResponseModel(
            quaviniaSdk.users.queryUserStateOnce(QueryUserStatePayload(userId))
        )
        Timber.d("User service:: state is: ${userState.data}")
        currentUser.postValue(userState.data)

        // The stored selected-workspace id, read with the user's id as the third argument, decides
        // which team becomes the owner.
        val currentWorkspace = quaviNiaSharedPrefs.getValue(
            nl.quavinia.data.preferences.QuaviNiaPreferenceFile.WORKSPACE_MODULE_PREFS,
            nl.quavinia.data.preferences.keys.WorkspacePrefsKeys.SelectedWorkspace,
            userState.data?.id
        )

        var team: QuaviniaTeam? = null
        var organizationSettings = QuaviniaOrganizationSettings()

        // Initialize the owner after logging in successfully
        userState.data?.organizations?.forEach { organization ->
            if (team == null) {
                team = organization.teams.firstOrNull { it.id == currentWorkspace }
                organizationSettings = organization.settings
            }
        }

        team?.id?.let {
            // The team found inside the user state is replaced by the one fetched by id, which
            // keeps its organization's settings. If that fetch gives no data, team becomes null and
            // the owner falls back to the user.
            team = teamService.getId(it).data
        }
        // The organization settings are applied after the re-fetch, and userMember is the member
        // whose userId equals the user's id, or null if there is none.
        team?.settings = organizationSettings
        team?.userMember =
            team?.members?.firstOrNull { it.userId == userState.data?.id }

        // Falls back to the user state when no team matched, which is itself null if the query
        // returned no data.
        ownerService.setOwner(
            newOwner = team ?: userState.data
        )

        // The id is passed explicitly because the default reads currentUser.value, which may not
        // yet hold the value just posted.
        handleUserAnalytics(userState.data?.isAnalyticsEnabled, userState.data?.id)

        return userState
    }

    /**
     * Maps the stored tri-state preference. true sets up tracking and ties events to the user when
     * an id is known. false opts out of tracking. Only null asks the UI to prompt for consent.
     */
    suspend fun handleUserAnalytics(isAnalyticsEnabled: Boolean?, userId: String? = currentUser.value?.id) {
        when (isAnalyticsEnabled) {
            true -> {
                _shouldPromptForAnalyticsConsent.emit(false)
                analyticsProvider.setup()
                analyticsProvider.setGlobalProperties(
                    mapOf(AnalyticsSuperProperty.MSDKVersionProperty.toSuperProperty(MSDKVersion.MSDK5))
                )
                userId?.let {
                    analyticsProvider.associateEventsWithUser(it)
                }
            }

            false -> {
                analyticsProvider.optForTracking(false)
                _shouldPromptForAnalyticsConsent.emit(false)
            }

            null -> {
                // User has not yet been requested if they want to have analytics enabled
                _shouldPromptForAnalyticsConsent.emit(true)
            }
        }
    }

    /**
     * Stores only the analytics preference on the user record. The !! throws when no user is
     * loaded.
     */
    suspend fun setUserAnalyticsPreference(isAnalyticsEnabled: Boolean) = sdkCallHelper.safeSdk {
        (quaviniaSdk.users.setUser(
            SetUserPayload(
                currentUser.value?.id!!,
                preferences = UserPreferences(
                    analyticsEnabled = isAnalyticsEnabled
                )
            )
        ))
    }

    /**
     * Collection runs on the main dispatcher. This scope is never cancelled as a whole, only the
     * job kept in userMonitoringScope.
     */
    private val dispatcher = CoroutineScope(Dispatchers.Main)
    /**
     * Starts inbox stats observation and a live user-state stream. The owner is replaced only
     * while the owner is the user, so a selected team stays owner when the user record changes.
     */
    fun watchUser(userId: String) {
        inboxRepository.observeInboxStats(userId)
        userMonitoringScope = dispatcher.launch {
            quaviniaSdk.users.queryUserState(
                QueryUserStatePayload(userId)
            ).collect {
                val userState = userStateTransformer.toModel(it)
                currentUser.postValue(userState)

                if (ownerService.isUser()) {
                    ownerService.setOwner(newOwner = userState)
                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException when no user is loaded, for example before setupUser or
     * after logOut.
     */
    fun getCurrentUser(): nl.quavinia.data.models.user.QuaviniaUserState {
        val quaviniaUserState = currentUser.value
        if (quaviniaUserState != null) {
            return quaviniaUserState
        } else {
            throw IllegalArgumentException("Requesting user while not logged in")
        }
    }

    fun isLoggedIn(): Boolean {
        val quaviniaUserState = currentUser.value
        return quaviniaUserState != null
    }

    /**
     * Held in the companion, so it is process-wide and shared by every instance.
     */
    companion object {
        /**
         * Default to metric
         */
        var units: QuaviniaUnits = QuaviniaUnits.Metric
    }

    suspend fun updateProfile(
        contentResolver: ContentResolver?,
        firstName: String?,
        lastName: String?,
        avatar: Uri?
    ) = sdkCallHelper.safeSdk {
        // getCurrentUser throws when logged out, before any SDK call is made.
        val userId = getCurrentUser().id
        quaviniaSdk.users.setUser(
            SetUserPayload(
                id = userId!!,
                firstName = firstName,
                lastName = lastName
            ),
            contentResolver?.let {
                avatar?.toUriFileUploadOptions(it, parent = "parent=$userId")
            }
        )
        // Result is true once setUser returns.
        true
    }

    /**
     * The result of safeSdk is discarded, so callers get no outcome.
     */
    suspend fun forgotPassword(email: String) {
        sdkCallHelper.safeSdk {
            quaviniaSdk.users.requestPasswordChange(
                payload = RequestPasswordChangePayload(email = email)
            )
        }
    }

    /**
     * Runs on the IO dispatcher and clears all session state in one block.
     */
    suspend fun logOut() {
        withContext(Dispatchers.IO) {
            authSharedService.removeToken()
            currentUser.postValue(null)
            ownerService.setOwner(null)
            // Removing the selected workspace means the next setupUser starts without the previous
            // user's team choice.
            quaviNiaSharedPrefs.remove(
                nl.quavinia.data.preferences.QuaviNiaPreferenceFile.WORKSPACE_MODULE_PREFS,
                nl.quavinia.data.preferences.keys.WorkspacePrefsKeys.SelectedWorkspace
            )
            // Stops the watchUser stream so it cannot post a user state after currentUser was
            // cleared.
            userMonitoringScope?.cancel()

            analyticsProvider.reset()
        }
    }

    /**
     * logOut runs inside the same wrapped block and only after deleteUser returns.
     */
    suspend fun deactivate(password: String) =
        sdkCallHelper.safeSdk {
            quaviniaSdk.users.deleteUser(
                payload = DeleteUserPayload(
                    id = getCurrentUser().id!!,
                    password = password
                )
            )
            logOut()
        }

    /**
     * Yields the success flag reported by the SDK.
     */
    suspend fun resendConfirmation(email: String) = sdkCallHelper.safeSdk {
        quaviniaSdk.users.resendUserConfirmation(
            payload = ResendUserConfirmationRequest(
                email = email
            )
        ).success
    }

    /**
     * Yields the SDK's success flag. The id is given by the caller rather than read from
     * currentUser.
     */
    suspend fun changePassword(id: String, oldPassword: String, newPassword: String) =
        sdkCallHelper.safeSdk {
            quaviniaSdk.users.changeUserPassword(
                payload = ChangeUserPasswordPayload(
                    id = id,
                    oldPassword = oldPassword,
                    newPassword = newPassword
                )
            ).success
        }

    /**
     * Like changePassword, the caller supplies the id and gets back the success flag.
     */
    suspend fun changeEmail(id: String, password: String, newEmail: String) =
        sdkCallHelper.safeSdk {
            quaviniaSdk.users.changeUserEmail(
                payload = ChangeUserEmailPayload(
                    id = id,
                    password = password,
                    newEmail = newEmail
                )
            ).success
        }

    /**
     * Sends only the units preference and skips the call when the user has no id. The block
     * returns Unit either way.
     */
    suspend fun setUnits(units: QuaviniaUnits) {
        sdkCallHelper.safeSdk {
            getCurrentUser().id?.let {
                quaviniaSdk.users.setUser(
                    payload = SetUserPayload(
                        id = it,
                        preferences = UserPreferences(
                            units = units.toDto()
                        )
                    )
                )
            }
            Unit
        }
    }

    /**
     * Always asks for a yearly price. orEmpty turns a missing user id into an empty string.
     */
    suspend fun getUpgradeAccountUrl() = sdkCallHelper.safeSdk {
        getCurrentUser().id?.let {
            quaviniaSdk.subscriptions.setupSubscription(
                SetupSubscriptionPayload(
                    id = it,
                    priceType = SubscriptionPriceType.Yearly
                )
            ).url
        }.orEmpty()
    }

    /**
     * Same preference read as in setupUser. It throws through getCurrentUser when nobody is logged
     * in.
     */
    fun getCurrentWorkspace(): String? {
        return quaviNiaSharedPrefs.getValue(
            nl.quavinia.data.preferences.QuaviNiaPreferenceFile.WORKSPACE_MODULE_PREFS,
            nl.quavinia.data.preferences.keys.WorkspacePrefsKeys.SelectedWorkspace,
            getCurrentUser().id
        )
    }
}
