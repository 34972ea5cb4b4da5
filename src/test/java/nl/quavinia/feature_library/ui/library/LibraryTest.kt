/*
 * Robolectric tests that open the library tab as a signed-in user. One walks each entry to its
 * list destination and back; the other clears the selected workspace and expects a toast instead
 * of a list.
 */
package nl.quavinia.feature_library.ui.library

import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.quavinia.R
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The library tab lists checklists and documents, each opening its own list. */
class LibraryTest : AppTest() {
    /**
     * `app.let` reads app before signing in, and `also` returns the launched activity once the
     * library tab is selected and idled.
     */
    private fun openLibrary() = app.let {
        TestApp.signIn()
        TestApp.launchMain().also {
            it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_library
            TestApp.idle()
        }
    }

    @Test
    fun eachEntryOpensItsList() {
        val activity = openLibrary()
        val nav = TestApp.navController(activity)
        // Each pass presses the list's back button and checks for libraryFragment, so the next
        // entry is tapped from the library screen again.
        for ((entry, screen) in mapOf("Checklists" to R.id.checklistListFragment, "Documents" to R.id.documentListFragment)) {
            TestApp.tap(activity, entry)
            assertEquals(screen, nav.currentDestination!!.id)
            TestApp.currentFragment(activity)!!.requireView().findViewById<android.view.View>(R.id.btnBack).performClick()
            TestApp.idle()
            assertEquals(R.id.libraryFragment, nav.currentDestination!!.id)
        }
    }

    /** A list opened with no workspace selected says so. */
    @Test
    fun aListWithoutAWorkspaceSaysSo() {
        val activity = openLibrary()
        // The owner is cleared after the tab has opened, so only tapping the list entry meets the
        // missing workspace.
        TestApp.koin<OwnerService>().setOwner(null)
        TestApp.tap(activity, "Checklists")
        assertEquals(activity.getString(R.string.data_error_ownerNull), ShadowToast.getTextOfLatestToast())
    }
}
