/*
 * Selects each bottom-navigation tab of the signed-in main screen in turn and, after idling,
 * checks the navigation controller's current destination; the map pairs each menu item id with the
 * fragment id that tab must land on.
 */
package nl.quavinia.ui

import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.quavinia.R
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test

/** After sign-in the main screen's five tabs each reach their start screen. */
class MainScreenTest : AppTest() {
    @Test
    fun tabsReachTheirStartScreens() {
        app
        TestApp.signIn()
        val activity = TestApp.launchMain()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        val tabs = mapOf(
            R.id.nav_missions to R.id.missionsFragment,
            R.id.nav_assets to R.id.assetsFragment,
            R.id.nav_library to R.id.libraryFragment,
            R.id.nav_workspace to R.id.workspaceFragment,
            R.id.nav_airspace to R.id.airspaceFragment,
        )
        // mapOf keeps insertion order, so tabs are visited missions first and each check also
        // covers switching away from the previous tab.
        for ((tab, screen) in tabs) {
            nav.selectedItemId = tab
            TestApp.idle()
            assertEquals(screen, TestApp.navController(activity).currentDestination!!.id)
        }
    }
}
