/*
 * Robolectric tests that drive the drone screens through the main activity as a signed-in pilot,
 * then check both what the screen shows and what DroneService returns for that pilot. Each test
 * starts with openDrones, which signs in, launches the activity, switches to the assets tab and
 * opens the drone list. It also sets the shared activity field that every later step reads.
 * menuItem only works right after the details screen's menu button has been clicked and idled,
 * because it acts on the latest popup. backendDrones queries the service directly, so each
 * assertion is checked against stored data as well as the list on screen.
 */
package nl.quavinia.feature_library.ui.drones

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.models.util.QuaviniaUnits
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_library.ui.drones.details.DroneDetailsFragment
import nl.quavinia.feature_library.ui.drones.list.DroneListFragment
import nl.quavinia.feature_library.ui.drones.update.DroneUpdateFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/** Drones: added, opened, edited and archived from the assets tab, as a pilot does it (on a tall screen, so the whole form shows). */
@Config(qualifiers = "h1000dp")
class DronesTest : AppTest() {
    /**
     * Assigned only in openDrones, so every test must call openDrones before touching activity.
     */
    private lateinit var activity: DefaultActivity

    private fun openDrones(): String {
        app
        // The owner id is returned so that backendDrones queries this pilot's drones only; the
        // `!!` fails the test if the signed-in user has no id.
        val owner = TestApp.signIn().id!!
        // location was allowed when the map first asked, so no earlier permission question is still open
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity = TestApp.launchMain()
        // Setting selectedItemId switches tabs as a tap on the bar would; idle lets the navigation
        // settle before "Drones" is tapped.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_assets
        TestApp.idle()
        TestApp.tap(activity, "Drones")
        return owner
    }

    /**
     * runBlocking waits for the service call, and `data!!` makes a missing response fail the test
     * instead of reading as an empty list.
     */
    private fun backendDrones(owner: String): List<QuaviniaDrone> =
        runBlocking { TestApp.koin<DroneService>().getAll(owner).data!! }

    private fun menuItem(id: Int) {
        // getLatestPopupMenu returns the popup shown last, which is the menu opened by btnMenu.
        // Its click listener is called directly with the item found by id, instead of clicking a
        // view inside the popup.
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
        TestApp.idle()
    }

    @Test
    fun addOpenEditAndArchiveADrone() {
        val owner = openDrones()
        TestApp.tap(activity, activity.getString(R.string.library_add))
        TestApp.fill(activity, "Name *", "Falcon")
        TestApp.fill(activity, "Model *", "Mavic 3")
        // nanoTime gives each run its own serial number.
        TestApp.fill(activity, "Serial number *", "SN-${System.nanoTime()}")
        // a photo from the gallery as its avatar: the first tap asks for the media permission, the pilot allows it
        TestApp.views(activity).first { it.id == R.id.btnAdd }.performClick()
        shadowOf(activity).nextStartedActivityForResult // the system's permission dialog
        val ask = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        // The activity gets a result array sized to the requested permissions and filled with
        // PERMISSION_GRANTED, so the photo flow continues as it would after a real Allow.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        TestApp.idle()
        TestApp.pickPhoto(activity)
        TestApp.idle()
        TestApp.tap(activity, "Save")
        TestApp.idle(30)

        // back on the list, which shows the drone the backend now holds
        assertTrue(TestApp.currentFragment(activity) is DroneListFragment)
        assertTrue("Falcon" in TestApp.texts(activity))
        assertEquals(listOf("Falcon"), backendDrones(owner).map { it.name })
        // A non-empty imageId shows the picked photo was stored with the drone, and single() also
        // fails if the save created more than one drone.
        assertTrue(!backendDrones(owner).single().imageId.isNullOrEmpty())

        TestApp.tap(activity, "Falcon")
        assertTrue(TestApp.currentFragment(activity) is DroneDetailsFragment)
        assertTrue(TestApp.texts(activity).containsAll(listOf("Falcon", "Mavic 3")))

        activity.findViewById<View>(R.id.btnMenu).performClick()
        TestApp.idle()
        menuItem(R.id.menu_edit)
        assertTrue(TestApp.currentFragment(activity) is DroneUpdateFragment)
        // emptied fields are marked one save at a time (rows rebound); each row's edit then lands in its own field
        TestApp.fill(activity, "Model *", "")
        TestApp.tap(activity, "Save")
        TestApp.idle(20)
        TestApp.fill(activity, "Name *", "")
        TestApp.tap(activity, "Save")
        TestApp.idle(20)
        // Both fields are refilled after the two refused saves. The backend check below then shows
        // that each value reached its own field and was not swapped.
        TestApp.fill(activity, "Model *", "Mavic 3 Pro")
        TestApp.fill(activity, "Name *", "Falcon II")
        TestApp.tap(activity, "Save")
        TestApp.idle(30)
        assertTrue(TestApp.currentFragment(activity) is DroneDetailsFragment)
        assertTrue("Falcon II" in TestApp.texts(activity))
        // One pair in the list means the edit updated the existing drone instead of adding a
        // second one.
        assertEquals(listOf("Falcon II" to "Mavic 3 Pro"), backendDrones(owner).map { it.name to it.model })

        activity.findViewById<View>(R.id.btnMenu).performClick()
        TestApp.idle()
        menuItem(R.id.menu_archive)
        // The confirm dialog is found by its "Archive" tag in the current fragment's child
        // fragment manager; if the lookup returns null, the cast throws and the test fails.
        val dialog = TestApp.currentFragment(activity)!!.childFragmentManager.findFragmentByTag("Archive") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btnConfirm).performClick()
        TestApp.idle(30)
        assertTrue(TestApp.currentFragment(activity) is DroneListFragment)
        // An archived drone no longer appears in getAll at all, not only on the list screen.
        assertEquals(emptyList<QuaviniaDrone>(), backendDrones(owner))
        assertTrue("Falcon II" !in TestApp.texts(activity))
    }

    /** With imperial units the weight shows in pounds; a drone edited without touching it keeps its weight. */
    @Test
    fun editingADroneInImperialUnitsKeepsItsWeight() {
        val owner = openDrones()
        // The drone is created through the service, not the form, with a weight of 2.0; idle lets
        // the list pick it up before it is tapped.
        runBlocking { TestApp.koin<DroneService>().update(QuaviniaDrone().apply { name = "Heavy"; model = "M3"; serial = "SN-${System.nanoTime()}"; weight = 2.0 }, owner, null) }
        TestApp.idle()
        // units is shared state on UserService, so the finally block puts Metric back even when an
        // assertion fails, and later tests don't run in Imperial.
        UserService.units = QuaviniaUnits.Imperial
        try {
            TestApp.tap(activity, "Heavy")
            activity.findViewById<View>(R.id.btnMenu).performClick()
            TestApp.idle()
            menuItem(R.id.menu_edit)
            TestApp.fill(activity, "Name *", "Heavy II")
            TestApp.tap(activity, "Save")
            TestApp.idle(30)
            // Exact equality with 2.0: any drift in a kilograms-to-pounds-and-back round trip
            // would fail here.
            assertEquals(listOf("Heavy II" to 2.0), backendDrones(owner).map { it.name to it.weight })
        } finally {
            UserService.units = QuaviniaUnits.Metric
        }
    }

    @Test
    fun requiredFieldsBlockSaving() {
        val owner = openDrones()
        TestApp.tap(activity, activity.getString(R.string.library_add))
        TestApp.fill(activity, "Name *", "Nameless")
        TestApp.tap(activity, "Save")
        TestApp.idle(20)

        // model and serial are marked, the screen stays, nothing is stored
        assertTrue(TestApp.currentFragment(activity) is DroneUpdateFragment)
        // Collects the error text of every TextInputLayout on screen. Two required-field errors
        // match Model and Serial, with Name filled and so unmarked.
        val errors = TestApp.views(activity).filterIsInstance<TextInputLayout>().mapNotNull { it.error?.toString() }
        assertEquals(2, errors.count { it == activity.getString(R.string.core_requiredField) })
        assertEquals(emptyList<QuaviniaDrone>(), backendDrones(owner))
    }
}
