/*
 * Drives the change-password dialog opened from a profile signed in under a fresh address. fill()
 * sets the current, new and confirm fields, presses save and idles so the backend's answer arrives
 * before the assertions. The success test checks that the old password stops working and the new
 * one signs in. The refusal test checks each field's error text, then sends a wrong current
 * password that only the backend rejects, and confirms the account keeps its password.
 */
package nl.quavinia.feature_workspace.ui.profile.change_password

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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ChangePasswordDialogTest : AppTest() {
    private fun open(activity: DefaultActivity): ChangePasswordDialog {
        TestApp.click(activity, "Change password")
        return TestApp.currentFragment(activity)!!.childFragmentManager.findFragmentByTag("Change password") as ChangePasswordDialog
    }

    private fun fill(dialog: ChangePasswordDialog, old: String, new: String, confirm: String) {
        val v = dialog.requireView()
        v.findViewById<EditText>(R.id.etOldPassword).setText(old)
        v.findViewById<EditText>(R.id.etNewPassword).setText(new)
        v.findViewById<EditText>(R.id.etConfirmPassword).setText(confirm)
        v.findViewById<View>(R.id.btnSave).performClick()
        TestApp.idle()
    }

    @Test
    fun newPasswordSignsIn() {
        app
        val email = TestApp.newEmail()
        // Each test uses its own address, because the backend keeps its users for the whole run
        // and a changed password would otherwise reach other tests.
        val activity = WorkspaceScreens.openProfile(email)
        val dialog = open(activity)
        fill(dialog, TestApp.PASSWORD, "New-pass-22", "New-pass-22")
        assertEquals("Your password was changed", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isAdded)
        val users = TestApp.koin<UserService>()
        // Logging in with the old password must now give no data, since the backend replaced it.
        assertNull(runBlocking { users.login(email, TestApp.PASSWORD) }.data)
        assertNotNull(runBlocking { users.login(email, "New-pass-22") }.data)
    }

    /** Short or unmatched passwords stop at the fields; a wrong current password comes back from the backend. */
    @Test
    fun badPasswordsAreRefused() {
        app
        val email = TestApp.newEmail()
        val activity = WorkspaceScreens.openProfile(email)
        val dialog = open(activity)
        val v = dialog.requireView()
        fill(dialog, "short", "tiny", "other")
        assertEquals("The current password has at least 8 characters", v.findViewById<TextInputLayout>(R.id.layoutOldPassword).error)
        assertEquals("Use at least 8 characters", v.findViewById<TextInputLayout>(R.id.layoutNewPassword).error)
        assertEquals("Passwords do not match", v.findViewById<TextInputLayout>(R.id.layoutConfirmPassword).error)

        fill(dialog, "Wrong-pass-9", "New-pass-22", "New-pass-22")
        // The earlier field error is cleared once the input passes the local checks.
        assertNull(v.findViewById<TextInputLayout>(R.id.layoutOldPassword).error)
        assertEquals(activity.getString(R.string.data_error_invalidPassword), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        // The original password still signs in, so the refused change left the account as it was.
        assertNotNull(runBlocking { TestApp.koin<UserService>().login(email, TestApp.PASSWORD) }.data)
    }
}
