/*
 * Tests the e-mail login form on LoginFragment against the backend. pilotWithProfile prepares each
 * account: it signs in a new address, gives it a first and last name, optionally stores an
 * analytics choice and logs out, so every test starts signed out with a complete profile. The
 * tests type into the form fields found by their labels and check where a login leads: to
 * DefaultActivity, to an invalid-password toast, or through the links to the forgot-password,
 * register and SSO screens.
 */
package nl.quavinia.feature_auth.ui.login

import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_auth.ui.forgot_password.ForgotPasswordFragment
import nl.quavinia.feature_auth.ui.register.RegisterFragment
import nl.quavinia.feature_auth.ui.sso_login.SSOLoginFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** E-mail login on the login screen. */
class LoginTest : AppTest() {
    /**
     * Returns only the address; the tests log in with TestApp.PASSWORD for it.
     */
    private fun pilotWithProfile(analytics: Boolean? = null): String {
        val email = TestApp.newEmail()
        TestApp.signIn(email)
        runBlocking {
            val users = TestApp.koin<UserService>()
            users.updateProfile(null, "Ann", "Flyer", null)
            // A null argument skips the call, so no analytics choice is stored for the account.
            analytics?.let { users.setUserAnalyticsPreference(it) }
            // Logging out last means the login screen opened next shows its form instead of
            // restoring a session.
            users.logOut()
        }
        return email
    }

    @Test
    fun emailLoginOpensTheApp() {
        app
        val email = pilotWithProfile()
        val activity = TestApp.launchLogin()
        TestApp.type(activity, app.getString(R.string.auth_emailAddressLabel), email)
        TestApp.type(activity, app.getString(R.string.auth_passwordLabel), TestApp.PASSWORD)
        TestApp.click(activity, app.getString(R.string.core_login))

        assertEquals(DefaultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The current user's first name proves the session now holds the profile that
        // pilotWithProfile saved.
        assertEquals("Ann", TestApp.koin<UserService>().getCurrentUser().profile?.firstName)
    }

    /** A pilot who allowed analytics: the sign-in sets up analytics for them and succeeds, before the main thread has run again. */
    @Test
    fun loginOfAPilotWhoAllowedAnalyticsSucceeds() {
        app
        val email = pilotWithProfile(analytics = true)
        // The main looper runs once after the logout; the login then runs on the test thread, so
        // the analytics setup it triggers has to finish without the main thread running again.
        TestApp.idle()
        assertNotNull(runBlocking { TestApp.koin<UserService>().login(email, TestApp.PASSWORD) }.data)
    }

    @Test
    fun wrongPasswordOrInvalidAddressKeepsTheUserOnLogin() {
        app
        val email = pilotWithProfile()
        val activity = TestApp.launchLogin()
        TestApp.type(activity, app.getString(R.string.auth_emailAddressLabel), email)
        TestApp.type(activity, app.getString(R.string.auth_passwordLabel), "Wrong-pass-1")
        TestApp.click(activity, app.getString(R.string.core_login))
        assertEquals(app.getString(R.string.data_error_invalidPassword), ShadowToast.getTextOfLatestToast())

        // Reset so that the null check below sees only toasts from the second attempt, not the
        // invalid-password one.
        ShadowToast.reset()
        TestApp.type(activity, app.getString(R.string.auth_emailAddressLabel), "not-an-address")
        TestApp.type(activity, app.getString(R.string.auth_passwordLabel), TestApp.PASSWORD)
        TestApp.click(activity, app.getString(R.string.core_login))
        // Unlike the wrong password, a malformed address produces no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast())

        assertTrue(TestApp.currentFragment(activity) is LoginFragment)
        // Neither failed attempt started DefaultActivity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun linksLeadToForgotPasswordRegisterAndSso() {
        app
        val activity = TestApp.launchLogin()
        val nav = TestApp.navController(activity)
        TestApp.touch(activity, app.getString(R.string.auth_login_forgotPassword))
        assertTrue(TestApp.currentFragment(activity) is ForgotPasswordFragment)
        // Popping returns to the login screen before the next link is tried, and idle lets the
        // navigation settle.
        nav.popBackStack(); TestApp.idle()
        TestApp.touch(activity, app.getString(R.string.auth_createAccount))
        assertTrue(TestApp.currentFragment(activity) is RegisterFragment)
        nav.popBackStack(); TestApp.idle()
        TestApp.click(activity, app.getString(R.string.auth_loginWithSSO))
        assertTrue(TestApp.currentFragment(activity) is SSOLoginFragment)
    }
}
