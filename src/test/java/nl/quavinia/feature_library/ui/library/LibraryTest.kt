package nl.quavinia.feature_library.ui.library

import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.quavinia.R
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test

/** The library tab lists checklists and documents, each opening its own list. */
class LibraryTest : AppTest() {
    @Test
    fun eachEntryOpensItsList() {
        app
        TestApp.signIn()
        val activity = TestApp.launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_library
        TestApp.idle()
        val nav = TestApp.navController(activity)
        for ((entry, screen) in mapOf("Checklists" to R.id.checklistListFragment, "Documents" to R.id.documentListFragment)) {
            TestApp.tap(activity, entry)
            assertEquals(screen, nav.currentDestination!!.id)
            TestApp.currentFragment(activity)!!.requireView().findViewById<android.view.View>(R.id.btnBack).performClick()
            TestApp.idle()
            assertEquals(R.id.libraryFragment, nav.currentDestination!!.id)
        }
    }
}
