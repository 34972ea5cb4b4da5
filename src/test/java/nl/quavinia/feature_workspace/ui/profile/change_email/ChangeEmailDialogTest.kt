/*
 * Drives the change-email dialog from the profile screen through its email and password fields and
 * its save button. open() finds the dialog by its fragment tag in the current navigation
 * fragment's child manager. fill() types both fields, saves and idles so the backend's answer
 * reaches the screen before the assertions. One test checks a successful change with a fresh
 * sign-in; the other sends field-level and then backend-level failures into the same dialog
 * instance.
 */
package nl.quavinia.feature_workspace.ui.profile.change_email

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ChangeEmailDialogTest : AppTest() {
    private fun open(activity: DefaultActivity): ChangeEmailDialog {
        TestApp.click(activity, "Change email")
        // The tag must match the one used when the dialog is shown: a null lookup makes the cast
        // throw.
        return TestApp.currentFragment(activity)!!.childFragmentManager.findFragmentByTag("Change email") as ChangeEmailDialog
    }

    private fun fill(dialog: ChangeEmailDialog, email: String, password: String) {
        val v = dialog.requireView()
        v.findViewById<EditText>(R.id.etEmail).setText(email)
        v.findViewById<EditText>(R.id.etPassword).setText(password)
        v.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle()
    }

    @Test
    fun newAddressSignsIn() {
        app
        val activity = WorkspaceScreens.openProfile()
        val dialog = open(activity)
        val newEmail = TestApp.newEmail()
        fill(dialog, newEmail, TestApp.PASSWORD)
        assertEquals("Your email address was changed", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isAdded)
        // A non-null login result shows that the backend now holds the new address with the
        // unchanged password.
        assertNotNull(runBlocking { TestApp.koin<UserService>().login(newEmail, TestApp.PASSWORD) }.data)
    }

    /** A malformed address and short password stop at the fields; a wrong password and a taken address come back from the backend. */
    @Test
    fun badInputIsRefused() {
        app
        val taken = TestApp.newEmail()
        runBlocking { TestApp.koin<UserService>().register(taken, TestApp.PASSWORD) }
        val activity = WorkspaceScreens.openProfile()
        val dialog = open(activity)
        val v = dialog.requireView()
        fill(dialog, "not-an-address", "short")
        assertEquals("Enter a valid email address", v.findViewById<TextInputLayout>(R.id.layoutEmail).error)
        assertEquals("The password has at least 8 characters", v.findViewById<TextInputLayout>(R.id.layoutPassword).error)

        // A free, well-formed address with a wrong but long enough password passes the field
        // checks, so this refusal can only come from the backend.
        fill(dialog, TestApp.newEmail(), "Wrong-pass-9")
        assertEquals(activity.getString(R.string.data_error_invalidPassword), ShadowToast.getTextOfLatestToast())

        fill(dialog, taken, TestApp.PASSWORD)
        assertEquals(activity.getString(R.string.data_error_emailInUse), ShadowToast.getTextOfLatestToast())
        // After all three refused saves the dialog is still shown.
        assertTrue(dialog.isAdded)
    }
}
