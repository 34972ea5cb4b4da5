/*
 * Registers a fresh account through UserService, then drives the login screen as a user would: the
 * first sign-in lands on WelcomePilotFragment, whose Next button leads to CompleteProfileFragment.
 * Submitting with both names empty must set an error on each name field and start no activity.
 * With both names filled the same submit starts DefaultActivity, and logging in again shows that
 * the names were saved to the account.
 */
package nl.quavinia.feature_auth.ui.complete_profile

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_auth.ui.welcome_pilot.WelcomePilotFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A new pilot's first login leads through the welcome screen to completing the profile, then to the app. */
class CompleteProfileTest : AppTest() {
    @Test
    fun firstLoginWelcomesAndCompletesTheProfileThenOpensTheApp() {
        app
        val email = TestApp.newEmail()
        // The account is made through the service with only an address and password, so the login
        // below is reached by a user who has never filled in a profile.
        runBlocking { TestApp.koin<UserService>().register(email, TestApp.PASSWORD) }
        val activity = TestApp.launchLogin()
        TestApp.type(activity, app.getString(R.string.auth_emailAddressLabel), email)
        TestApp.type(activity, app.getString(R.string.auth_passwordLabel), TestApp.PASSWORD)
        TestApp.click(activity, app.getString(R.string.core_login))
        val welcome = TestApp.currentFragment(activity)!!
        assertTrue(welcome is WelcomePilotFragment)
        welcome.requireView().findViewById<View>(R.id.btnNext).performClick()
        TestApp.idle()
        // The view is taken once, after the move to the profile screen; both submits below read
        // errors from it and type names into it.
        val view = TestApp.currentFragment(activity)!!.requireView()
        assertTrue(TestApp.currentFragment(activity) is CompleteProfileFragment)

        // Both names are required.
        TestApp.tap(activity, app.getString(R.string.auth_completeProfile_btn))
        assertEquals(app.getString(R.string.core_error_emptyFirstName), view.findViewById<TextInputLayout>(R.id.firstNameLayout).error)
        assertEquals(app.getString(R.string.core_error_emptyLastName), view.findViewById<TextInputLayout>(R.id.lastNameLayout).error)
        // A null next started activity shows that the failed submit launched nothing,
        // DefaultActivity included.
        assertNull(shadowOf(activity).nextStartedActivity)

        view.findViewById<EditText>(R.id.etFirstName).setText("Ann")
        view.findViewById<EditText>(R.id.etLastName).setText("Flyer")
        TestApp.tap(activity, app.getString(R.string.auth_completeProfile_btn))
        assertEquals(DefaultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A fresh login fetches the user back from the backend, so the names are checked as stored
        // rather than as held by the form.
        val stored = runBlocking { TestApp.koin<UserService>().login(email, TestApp.PASSWORD).data!! }
        assertEquals("Ann Flyer", "${stored.profile?.firstName} ${stored.profile?.lastName}")
    }
}
