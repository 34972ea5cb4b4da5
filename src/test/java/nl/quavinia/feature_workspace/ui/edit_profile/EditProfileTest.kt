/*
 * Robolectric tests of the Compose edit-profile screen, reached through the workspace profile.
 * Fields are found and typed into through their Compose semantics, and the looper is stepped by
 * hand. Results are read back with the "query-user" backend call for the signed-in user. One test
 * stores names and an avatar and waits for the profile screen; the other leaves the last name
 * empty and expects only that field marked and nothing stored.
 */
package nl.quavinia.feature_workspace.ui.edit_profile

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.feature_workspace.WorkspaceScreens.call
import nl.quavinia.feature_workspace.ui.profile.ProfileFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class EditProfileTest : AppTest() {
    private lateinit var activity: DefaultActivity

    @After
    fun leaveScreen() {
        // openEditProfile asserts before activity is assigned, so if that assertion fails activity
        // stays uninitialized and the check skips leave.
        if (::activity.isInitialized) WorkspaceScreens.leave(activity)
    }

    private fun openEditProfile(): DefaultActivity = WorkspaceScreens.openProfile().also {
        WorkspaceScreens.press(it, "Edit profile")
        assertTrue(TestApp.currentFragment(it) is EditProfileFragment)
    }

    /**
     * Picks the first node that accepts SetText and whose Text semantics include the label;
     * first() throws if no such field is on screen.
     */
    private fun field(label: String): SemanticsNode = TestApp.composeNodes(activity).first { n ->
        n.config.contains(SemanticsActions.SetText) && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    }

    private fun type(label: String, value: String) {
        // The SetText action is invoked directly with an AnnotatedString, then one step lets the
        // screen recompose.
        field(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        TestApp.step()
    }

    private fun storedUser(): JsonObject =
        call("query-user", """{"id":"${TestApp.koin<UserService>().getCurrentUser().id}"}""")

    @Test
    fun namesAndAvatarAreStored() {
        app
        activity = openEditProfile()
        type("First name", "Ada")
        type("Last name", "Lovelace")
        // a photo from the gallery as the avatar, picked with the plus on it (the last icon)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The plus on the avatar is the last text-less clickable node in screen order.
        WorkspaceScreens.press(WorkspaceScreens.icons(activity).last())
        TestApp.pickPhoto(activity)
        TestApp.step()

        WorkspaceScreens.press(activity, "Save")
        // Steps the looper for up to two seconds, stopping once ProfileFragment is current.
        TestApp.step(Duration.ofSeconds(2)) { TestApp.currentFragment(activity) is ProfileFragment }
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        assertTrue(TestApp.currentFragment(activity) is ProfileFragment)
        val user = storedUser()
        assertEquals("Ada", user.get("firstName").asString)
        assertEquals("Lovelace", user.get("lastName").asString)
        assertNotNull(user.get("avatar"))
    }

    /** Only the last name field is marked, the screen stays and nothing is stored. */
    @Test
    fun anEmptyLastNameIsRefused() {
        app
        activity = openEditProfile()
        type("First name", "Ada")
        WorkspaceScreens.press(activity, "Save")
        assertTrue(field("Last name").config.contains(SemanticsProperties.Error))
        assertFalse(field("First name").config.contains(SemanticsProperties.Error))
        assertTrue(TestApp.currentFragment(activity) is EditProfileFragment)
        // No firstName in the stored user shows that even the valid first name was not saved when
        // the form was refused.
        assertFalse(storedUser().has("firstName"))
    }
}
