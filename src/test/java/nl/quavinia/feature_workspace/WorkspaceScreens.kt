package nl.quavinia.feature_workspace

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.user.UserService
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity

/** Reaches the workspace tab's screens as a signed-in user does, and reads the backend through the app's sdk. */
object WorkspaceScreens {
    /** Signs in a new user and opens the main screen's workspace tab. */
    fun openWorkspace(email: String = TestApp.newEmail()): DefaultActivity {
        val user = TestApp.signIn(email)
        // The sign-in screens keep watching the signed-in user (LoginViewModel), so backend changes reach the app.
        val users = TestApp.koin<UserService>()
        users.watchUser(user.id!!)
        // The user has answered the analytics question (AnalyticsConsentSheet, first shown on the airspace tab).
        runBlocking { users.setUserAnalyticsPreference(false) }
        TestApp.idle()
        val activity = TestApp.launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_workspace
        TestApp.idle()
        return activity
    }

    /** The workspace tab, then its profile button. */
    fun openProfile(email: String = TestApp.newEmail()): DefaultActivity =
        openWorkspace(email).also { tap(it, R.id.btnProfile) }

    fun tap(activity: DefaultActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        TestApp.idle()
    }

    /** Calls a backend function as the signed-in app does and answers its JSON. */
    fun call(name: String, payload: String): JsonObject = runBlocking {
        JsonParser.parseString(TestApp.koin<QuaviniaSdk>().function(name, payload)!!).asJsonObject
    }
}
