/*
 * Adds a battery through the assets tab's add form with a name and a serial number. It then checks
 * the battery in the list, in BatteryService for the signed-in owner, and on its details screen.
 */
package nl.quavinia.feature_library.ui.batteries

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.feature_library.ui.batteries.details.BatteryDetailsFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Batteries: added from the assets tab, listed, stored and opened. */
class BatteriesTest : AppTest() {
    @Test
    fun addAndOpenABattery() {
        app
        val owner = TestApp.signIn().id!!
        val activity = TestApp.launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_assets
        TestApp.idle()
        TestApp.tap(activity, "Batteries")
        TestApp.tap(activity, activity.getString(R.string.library_add))
        TestApp.fill(activity, "Name *", "Pack A")
        // nanoTime keeps the serial distinct between runs. The name stays fixed, so it can be
        // checked exactly.
        TestApp.fill(activity, "Serial number *", "BAT-${System.nanoTime()}")
        TestApp.tap(activity, "Save")
        TestApp.idle(30)

        assertTrue("Pack A" in TestApp.texts(activity))
        // The service must hold exactly one battery for the owner, and its name must be Pack A.
        assertEquals(listOf("Pack A"), runBlocking { TestApp.koin<BatteryService>().getAll(owner).data!!.map { it.name } })
        TestApp.tap(activity, "Pack A")
        assertTrue(TestApp.currentFragment(activity) is BatteryDetailsFragment)
        assertTrue("Pack A" in TestApp.texts(activity))
    }
}
