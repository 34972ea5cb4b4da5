package nl.quavinia.feature_auth.ui.sso_login

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import nl.quavinia.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * SSO login asks the backend for the organisation's sign-in page; an unknown organisation is reported. A tall screen,
 * so the profile's whole list (log out is last) is laid out.
 */
class SSOLoginTest : AppTest() {
    @Test
    @Config(qualifiers = "h1000dp")
    fun organisationSignInReturnsToTheAppAndOpensTheMainScreen() {
        app
        // An organisation stored with a short name by its admin, a member with a profile, who then signs out.
        val email = TestApp.newEmail()
        val shortName = "org${System.nanoTime()}"
        TestApp.signIn(email)
        runBlocking {
            val users = TestApp.koin<UserService>()
            users.updateProfile(null, "Ann", "Flyer", null)
            TestApp.koin<QuaviniaSdk>().function("set-organization", """{"name":"Org","shortName":"$shortName"}""")
            users.logOut()
        }
        val activity = TestApp.launchLogin()
        TestApp.click(activity, app.getString(R.string.auth_loginWithSSO))
        TestApp.type(activity, "shortName", shortName)
        TestApp.click(activity, app.getString(R.string.auth_logIn))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith("http://localhost:"))

        // The browser submits the member's address on the page and is sent back to the app.
        val submit = URL(page.dataString + "&email=" + URLEncoder.encode(email, "UTF-8")).openConnection() as HttpURLConnection
        submit.instanceFollowRedirects = false
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(submit.getHeaderField("Location")))
        // The browser was in front; the redirect brings the running (singleTask) activity back with the new intent.
        val controller = ReflectionHelpers.getField<ActivityController<AuthActivity>>(shadowOf(activity), "controller")
        controller.pause().stop().newIntent(redirect).restart().resume()
        TestApp.idle()

        assertEquals(DefaultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(email, TestApp.koin<UserService>().getCurrentUser().profile?.email)

        // Logging out from the profile signs the member out at the sign-in service too: its page opens.
        WorkspaceScreens.answerAnalytics()
        val main = TestApp.launchMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_workspace
        TestApp.idle()
        WorkspaceScreens.tap(main, R.id.btnProfile)
        TestApp.click(main, "Log out")
        TestApp.idle()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestApp.idle()
        val logoutPage = generateSequence { shadowOf(auth).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals(app.getString(R.string.core_sso_logout_url), logoutPage?.dataString)
    }

    @Test
    fun unknownOrganisationShowsTheErrorAndOpensNoBrowser() {
        app
        val activity = TestApp.launchLogin()
        TestApp.click(activity, app.getString(R.string.auth_loginWithSSO))
        TestApp.type(activity, "shortName", "no-such-org")
        TestApp.click(activity, app.getString(R.string.auth_logIn))

        assertEquals(app.getString(R.string.data_error_orgDoesNotExist), ShadowToast.getTextOfLatestToast())
        assertTrue(TestApp.currentFragment(activity) is SSOLoginFragment)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
