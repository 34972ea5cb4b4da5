/*
 * Checks that the profile's Info screen lists the terms and privacy entries, and that tapping the
 * privacy entry starts a view intent whose data is the core privacy URL string resource.
 */
package nl.quavinia.feature_workspace.ui.info

import android.content.Intent
import nl.quavinia.R
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class InfoTest : AppTest() {
    @Test
    fun termsAndPrivacyOpenInTheBrowser() {
        // Reading the lazy app runs TestApp.host() before any screen opens.
        app
        val activity = WorkspaceScreens.openProfile()
        TestApp.click(activity, "Info")
        assertTrue(TestApp.texts(activity).containsAll(listOf("Terms and conditions", "Privacy policy")))
        TestApp.click(activity, "Privacy policy")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.core_privacy_url), intent.dataString)
    }
}
