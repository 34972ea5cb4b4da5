package nl.quavinia.feature_auth.ui.sso_login

import nl.quavinia.R
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** SSO login asks the backend for the organisation's sign-in page; an unknown organisation is reported. */
class SSOLoginTest : AppTest() {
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
