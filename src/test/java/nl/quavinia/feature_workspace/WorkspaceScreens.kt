package nl.quavinia.feature_workspace

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
        TestApp.signIn(email)
        answerAnalytics()
        val activity = TestApp.launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_workspace
        TestApp.idle()
        return activity
    }

    /**
     * The signed-in user has answered the analytics question (AnalyticsConsentSheet, first shown on the airspace tab,
     * whose sheet takes Back). The sign-in screens keep watching the signed-in user (LoginViewModel), so backend
     * changes reach the app.
     */
    fun answerAnalytics() {
        val users = TestApp.koin<UserService>()
        users.watchUser(users.getCurrentUser().id!!)
        runBlocking { users.setUserAnalyticsPreference(false) }
        TestApp.idle()
    }

    /** The workspace tab, then its profile button. */
    fun openProfile(email: String = TestApp.newEmail()): DefaultActivity =
        openWorkspace(email).also { tap(it, R.id.btnProfile) }

    fun tap(activity: DefaultActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        TestApp.idle()
    }

    /**
     * Clicks the Compose element that shows [text] on the screens with a loader animation (inbox, edit profile),
     * where TestApp.idle() does not return, and steps the main looper instead.
     */
    fun press(activity: DefaultActivity, text: String) = press(
        TestApp.composeNodes(activity).first { n -> n.config.contains(SemanticsActions.OnClick) && text in labels(n) }
    )

    fun press(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        TestApp.step()
    }

    /** The clickable Compose elements that show no text, in screen order: icons such as the top bar's back arrow. */
    fun icons(activity: DefaultActivity): List<SemanticsNode> =
        TestApp.composeNodes(activity).filter { n -> n.config.contains(SemanticsActions.OnClick) && labels(n).isEmpty() }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Back to the workspace tab from an animated screen, letting its last frames run: with such a screen left up at a
     * test's end, the next tests' Compose screens got no further frames.
     */
    fun leave(activity: DefaultActivity) {
        TestApp.navController(activity).popBackStack(R.id.workspaceFragment, false)
        TestApp.step()
        TestApp.idle()
    }

    /** Calls a backend function as the signed-in app does and answers its JSON. */
    fun call(name: String, payload: String): JsonObject = runBlocking {
        JsonParser.parseString(TestApp.koin<QuaviniaSdk>().function(name, payload)!!).asJsonObject
    }
}
