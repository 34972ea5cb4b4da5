/*
 * Exercises the deactivate-account dialog reached from the profile screen. confirm() types a
 * password, presses confirm and idles for the backend's answer. A correct password removes the
 * account, clears the current user and starts the auth activity. Short or wrong passwords leave
 * the invalid-password error under the field, keep the user signed in and keep the account able to
 * log in.
 */
package nl.quavinia.feature_workspace.ui.profile.deactivate

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import nl.quavinia.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DeactivateDialogTest : AppTest() {
    private fun open(activity: DefaultActivity): DeactivateDialog {
        TestApp.click(activity, "Deactivate account")
        return TestApp.currentFragment(activity)!!.childFragmentManager.findFragmentByTag("Deactivate") as DeactivateDialog
    }

    private fun confirm(dialog: DeactivateDialog, password: String) {
        dialog.requireView().findViewById<EditText>(R.id.etPassword).setText(password)
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        TestApp.idle()
    }

    /** The account goes from the backend and the app returns to sign-in. */
    @Test
    fun deactivatingRemovesTheAccount() {
        app
        val email = TestApp.newEmail()
        // A fresh address per test means the deletion touches no other test's user.
        val activity = WorkspaceScreens.openProfile(email)
        confirm(open(activity), TestApp.PASSWORD)
        val users = TestApp.koin<UserService>()
        assertNull(users.currentUser.value)
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A null login result shows that the backend no longer holds the account.
        assertNull(runBlocking { users.login(email, TestApp.PASSWORD) }.data)
    }

    /** A short password stops at the field; a wrong one is refused there and keeps the account and the session. */
    @Test
    fun badPasswordsKeepTheAccount() {
        app
        val email = TestApp.newEmail()
        val activity = WorkspaceScreens.openProfile(email)
        val dialog = open(activity)
        // Both the short password and the wrong one are expected to put the same invalid-password
        // resource text on the field.
        confirm(dialog, "short")
        assertEquals(activity.getString(R.string.data_error_invalidPassword),
            dialog.requireView().findViewById<TextInputLayout>(R.id.layoutPassword).error)

        confirm(dialog, "Wrong-pass-9")
        assertEquals(activity.getString(R.string.data_error_invalidPassword),
            dialog.requireView().findViewById<TextInputLayout>(R.id.layoutPassword).error)
        val users = TestApp.koin<UserService>()
        assertNotNull(users.currentUser.value)
        assertNotNull(runBlocking { users.login(email, TestApp.PASSWORD) }.data)
    }
}
