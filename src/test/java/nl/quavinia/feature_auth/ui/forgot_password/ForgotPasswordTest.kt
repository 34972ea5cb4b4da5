/*
 * Registers an account, opens the login screen and follows its forgot-password link to the request
 * form. A malformed address must set the field's error and show no toast. The registered address
 * must then show the confirmation toast naming that address and clear the error.
 */
package nl.quavinia.feature_auth.ui.forgot_password

import kotlinx.coroutines.runBlocking
import nl.quavinia.data.services.user.UserService
import com.google.android.material.textfield.TextInputLayout
import nl.quavinia.R
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import android.widget.EditText

/** Asking for a new password from the login screen. */
class ForgotPasswordTest : AppTest() {
    @Test
    fun requestSendsTheLinkAndAnInvalidAddressShowsAnError() {
        app
        val email = TestApp.newEmail()
        runBlocking { TestApp.koin<UserService>().register(email, TestApp.PASSWORD) }
        val activity = TestApp.launchLogin()
        TestApp.touch(activity, app.getString(R.string.auth_login_forgotPassword))
        val view = TestApp.currentFragment(activity)!!.requireView()

        view.findViewById<EditText>(R.id.etEmail).setText("not-an-address")
        TestApp.tap(activity, app.getString(R.string.auth_forgotPassword_btn))
        assertEquals(app.getString(R.string.core_error_emailInvalid), view.findViewById<TextInputLayout>(R.id.emailLayout).error)
        // No toast was shown earlier in this test, so a null latest toast means the malformed
        // address produced none.
        assertNull(ShadowToast.getTextOfLatestToast())

        view.findViewById<EditText>(R.id.etEmail).setText(email)
        TestApp.tap(activity, app.getString(R.string.auth_forgotPassword_btn))
        assertEquals(app.getString(R.string.auth_forgotPassword_toast, email), ShadowToast.getTextOfLatestToast())
        // The error set by the first submit must be gone after a valid one.
        assertNull(view.findViewById<TextInputLayout>(R.id.emailLayout).error)
    }
}
