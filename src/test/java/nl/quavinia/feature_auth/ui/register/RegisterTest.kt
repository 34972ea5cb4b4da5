/*
 * Tests the register form reached from the login screen's create-account link. fillForm types an
 * address, the test password and a confirmation into the fields found by their labels, then
 * submits. A valid form shows ConfirmEmailSheetFragment, whose Continue leads to the welcome
 * screen with an account that can log in. Mismatched passwords or an address that is already
 * registered create no account, show their error and leave the user on RegisterFragment with no
 * sheet.
 */
package nl.quavinia.feature_auth.ui.register

import android.view.View
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_auth.ui.welcome_pilot.WelcomePilotFragment
import nl.quavinia.feature_auth.views.confirm_email.ConfirmEmailSheetFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Creating an account from the login screen. */
class RegisterTest : AppTest() {
    /**
     * confirm defaults to the password, so the two fields differ only when a test passes another
     * value.
     */
    private fun fillForm(activity: androidx.fragment.app.FragmentActivity, email: String, confirm: String = TestApp.PASSWORD) {
        TestApp.type(activity, app.getString(R.string.auth_register_email), email)
        TestApp.type(activity, app.getString(R.string.auth_register_password), TestApp.PASSWORD)
        TestApp.type(activity, app.getString(R.string.auth_register_confirm), confirm)
        TestApp.click(activity, app.getString(R.string.auth_register_submit))
    }

    @Test
    fun registerShowsTheConfirmSheetWhoseContinueSignsInToWelcome() {
        app
        val activity = TestApp.launchLogin()
        TestApp.touch(activity, app.getString(R.string.auth_createAccount))
        val email = TestApp.newEmail()
        fillForm(activity, email)

        // single() fails the test unless the submit added exactly one confirm sheet.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmEmailSheetFragment>().single()
        sheet.requireView().findViewById<View>(R.id.btnContinue).performClick()
        TestApp.idle()

        assertTrue(TestApp.currentFragment(activity) is WelcomePilotFragment)
        // Logging in with the new address and password proves the account exists on the backend,
        // not only on screen.
        assertNotNull(runBlocking { TestApp.koin<UserService>().login(email, TestApp.PASSWORD).data?.id })
    }

    @Test
    fun mismatchedPasswordsOrATakenAddressRegisterNobody() {
        app
        val taken = TestApp.newEmail()
        runBlocking { TestApp.koin<UserService>().register(taken, TestApp.PASSWORD) }
        val activity = TestApp.launchLogin()
        TestApp.touch(activity, app.getString(R.string.auth_createAccount))

        val email = TestApp.newEmail()
        fillForm(activity, email, confirm = "Other-pass-1")
        assertTrue(app.getString(R.string.auth_register_error_passwordsMismatch) in TestApp.texts(activity))
        // The login error for the mismatched address shows that the form created no account.
        assertNotNull(runBlocking { TestApp.koin<UserService>().login(email, TestApp.PASSWORD).error })

        // The second submit reuses the same form, now with matching passwords, so only the taken
        // address can make it fail.
        fillForm(activity, taken)
        assertEquals(app.getString(R.string.data_error_emailInUse), ShadowToast.getTextOfLatestToast())
        assertTrue(TestApp.currentFragment(activity) is RegisterFragment)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ConfirmEmailSheetFragment })
    }
}
