/*
 * Checks that each entry on the assets tab navigates to its own list screen, and that the list's
 * back button returns to the assets screen. The entries are drones, batteries and equipment, taken
 * in turn.
 */
package nl.quavinia.feature_library.ui.assets

import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.quavinia.R
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test

/** The assets tab lists drones, batteries and equipment, each opening its own list. */
class AssetsTest : AppTest() {
    @Test
    fun eachEntryOpensItsList() {
        app
        TestApp.signIn()
        val activity = TestApp.launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_assets
        TestApp.idle()
        val nav = TestApp.navController(activity)
        val entries = mapOf(
            "Drones" to R.id.droneListFragment,
            "Batteries" to R.id.batteriesListFragment,
            "Equipment" to R.id.equipmentListFragment,
        )
        // Each round starts on assetsFragment, which the previous round's back click restored, so
        // the next tap finds its entry. The map keeps the insertion order.
        for ((entry, screen) in entries) {
            TestApp.tap(activity, entry)
            assertEquals(screen, nav.currentDestination!!.id)
            TestApp.currentFragment(activity)!!.requireView().findViewById<android.view.View>(R.id.btnBack).performClick()
            TestApp.idle()
            assertEquals(R.id.assetsFragment, nav.currentDestination!!.id)
        }
    }
}
