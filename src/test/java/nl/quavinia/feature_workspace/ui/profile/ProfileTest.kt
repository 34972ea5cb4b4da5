package nl.quavinia.feature_workspace.ui.profile

import android.content.Intent
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall screen, so the whole list (log out is last) is laid out. */
@Config(qualifiers = "h1000dp")
class ProfileTest : AppTest() {
    /** Logging out drops the user, and the main screen sends the app back to sign-in (no SSO sign-out page). */
    @Test
    fun logOutReturnsToSignIn() {
        app
        val activity = WorkspaceScreens.openProfile()
        TestApp.click(activity, "Log out")
        TestApp.idle()
        assertNull(TestApp.koin<UserService>().currentUser.value)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component!!.className)
        assertEquals("login", next.getStringExtra("requestScreen"))
        // An e-mail sign-in's logout opens no sign-out page of the SSO service.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        TestApp.idle()
        assertTrue(generateSequence { shadowOf(auth).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }
}
