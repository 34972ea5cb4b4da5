/*
 * Drives the settings screen reached from the profile and checks each change both on screen and in
 * the backend. preferences() fetches the user's stored preferences through the query-user call, so
 * every toggle is checked against what the backend saved. The units test flips units, then
 * analytics, and checks that the units survive the second save. The secure-data test shows that
 * the free plan opens the subscriptions sheet, while a plan set on the backend enables secure mode
 * and its follow-up option.
 */
package nl.quavinia.feature_workspace.ui.settings

import com.torvatec.based.backend.Backend
import nl.quavinia.data.models.util.QuaviniaUnits
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.SecurePrefsKeys
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.feature_workspace.WorkspaceScreens.call
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest : AppTest() {
    private fun openSettings(): DefaultActivity =
        WorkspaceScreens.openProfile().also { TestApp.click(it, "Settings") }

    /**
     * me is put into the JSON as it is, so a null id would be sent as the text null.
     */
    private fun preferences(me: String?) = call("query-user", """{"id":"$me"}""").getAsJsonObject("preferences")

    /** Units and the analytics flag flip on screen and in the user's backend preferences, each kept beside the other. */
    @Test
    fun unitsAndAnalyticsAreSaved() {
        app
        val activity = openSettings()
        val me = TestApp.koin<UserService>().getCurrentUser().id
        // The expected label is the opposite of the current units: with metric units the click
        // must show Imperial, and the backend stores it lowercased as imperial.
        val other = if (UserService.units == QuaviniaUnits.Metric) "Imperial" else "Metric"
        TestApp.click(activity, "Units")
        TestApp.idle()
        assertTrue(TestApp.texts(activity).contains(other))
        assertEquals(other.lowercase(), preferences(me).get("units").asString)

        TestApp.click(activity, "Share usage analytics")
        TestApp.idle()
        assertTrue(preferences(me).get("analyticsEnabled").asBoolean)
        assertEquals("the units stay when analytics is set", other.lowercase(), preferences(me).get("units").asString)
        assertEquals(true, TestApp.koin<UserService>().currentUser.value!!.isAnalyticsEnabled)
    }

    /** On the free plan secure data opens the plans instead; a paid plan turns it on and shows its follow-up row. */
    @Test
    fun secureDataNeedsAPaidPlan() {
        app
        val activity = openSettings()
        val prefs = TestApp.koin<QuaviNiaSharedPrefs>()
        fun secure(key: SecurePrefsKeys): Boolean = prefs.getValue(QuaviNiaPreferenceFile.SECURE_PREFS, key, false)
        TestApp.click(activity, "Secure data mode")
        assertNotNull(TestApp.currentFragment(activity)!!.childFragmentManager.findFragmentByTag("Subscriptions"))
        assertFalse(secure(SecurePrefsKeys.IsEnabled))
        assertFalse(TestApp.texts(activity).contains("Turn secure mode off after a flight"))

        val me = TestApp.koin<UserService>().getCurrentUser().id!!
        // The expiry is in epoch seconds: now divided by 1000, plus 3600, so the plan stays active
        // for one hour.
        Backend.instance("quavinia", "quavinia", "telia").setPlan(me, "custom", System.currentTimeMillis() / 1000 + 3600)
        TestApp.idle()
        TestApp.click(activity, "Secure data mode")
        assertTrue(secure(SecurePrefsKeys.IsEnabled))
        TestApp.click(activity, "Turn secure mode off after a flight")
        assertTrue(secure(SecurePrefsKeys.Deactivate))
    }
}
