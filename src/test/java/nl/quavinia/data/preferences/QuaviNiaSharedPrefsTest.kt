/*
 * Tests QuaviNiaSharedPrefs under Robolectric with a plain Application, so no app setup runs. One
 * test writes a string and a boolean to the auth file, reads them back, and finds the same key
 * unset in the map file. It then clears the auth file and gets the default back. The other test
 * stores a list and reads it back as JSON. It then shows that a stored string that does not parse
 * yields the given default.
 */
package nl.quavinia.data.preferences

import android.app.Application
import org.robolectric.RuntimeEnvironment
import nl.quavinia.data.preferences.keys.AuthPrefsKeys
import nl.quavinia.data.preferences.keys.MapPrefsKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session token and the map style are kept through these preferences between starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuaviNiaSharedPrefsTest {
    private val prefs = QuaviNiaSharedPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun storesNativeValuesAndForgetsThemOnClear() {
        prefs.setValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.AuthToken, "token-1")
        prefs.setValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.FirstLaunch, false)
        // The explicit String? type argument fixes the value type, and null is returned only if
        // the key were unset.
        assertEquals("token-1", prefs.getValue<String?>(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.AuthToken, null))
        assertEquals(false, prefs.getValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.FirstLaunch, true))
        // another file does not see the key
        assertNull(prefs.getValue<String?>(QuaviNiaPreferenceFile.MAP_PREFS, AuthPrefsKeys.AuthToken, null))

        prefs.clearAllPrefs(QuaviNiaPreferenceFile.AUTH_PREFS)
        // After the clear, FirstLaunch reads the default true instead of the false written above.
        assertEquals(true, prefs.getValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.FirstLaunch, true))
    }

    @Test
    fun customObjectsRoundTripAsJsonAndBadJsonFallsBackToTheDefault() {
        val styles = listOf("streets", "satellite")
        prefs.setValue(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.Styles, styles)
        // Read back as List::class.java, the stored JSON array comes back equal to styles.
        assertEquals(styles, prefs.getCustomObjectValue(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.Styles, emptyList<String>(), List::class.java))

        // MapStyle now holds a raw string that is not valid JSON.
        prefs.setValue(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.MapStyle, "{not json")
        assertEquals(listOf("x"), prefs.getCustomObjectValue(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.MapStyle, listOf("x"), List::class.java))
    }
}
