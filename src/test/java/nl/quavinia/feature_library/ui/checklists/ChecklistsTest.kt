/*
 * Tests checklists in the library tab through the real activity and ChecklistRepository.
 * openChecklists signs in, launches the main activity into the shared field and opens the
 * Checklists entry, so it must run before the other helpers. save clicks the first btnSave found
 * and waits, addItem adds one titled item and saves it, and backend reads the owner's stored
 * checklists. One test creates, fills, reorders, trims and archives a checklist. The other checks
 * that the name and the purpose are each required.
 */
package nl.quavinia.feature_library.ui.checklists

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.feature_library.ui.checklists.details.ChecklistDetailsFragment
import nl.quavinia.feature_library.ui.checklists.details.adapter.ChecklistItemTouchHelperCallback
import nl.quavinia.feature_library.ui.checklists.list.ChecklistListFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Checklists: created, filled, reordered, trimmed and archived from the library tab. */
class ChecklistsTest : AppTest() {
    /**
     * Set by openChecklists and read by every helper, so any use before that call throws.
     */
    private lateinit var activity: DefaultActivity

    private fun openChecklists(): String {
        app
        val owner = TestApp.signIn().id!!
        activity = TestApp.launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_library
        TestApp.idle()
        TestApp.tap(activity, "Checklists")
        return owner
    }

    private fun backend(owner: String): List<QuaviniaChecklist> =
        runBlocking { TestApp.koin<ChecklistRepository>().getAll(owner).data!! }

    private fun save() {
        // Takes the first view with btnSave in the order TestApp.views returns them, so if several
        // views carry that id, the first one is clicked.
        TestApp.views(activity).first { it.id == R.id.btnSave }.performClick()
        TestApp.idle(30)
    }

    private fun addItem(title: String, desc: String) {
        activity.findViewById<View>(R.id.btnAdd).performClick()
        TestApp.idle()
        TestApp.fill(activity, "Title", title)
        TestApp.fill(activity, "Description", desc)
        save()
    }

    @Test
    fun createFillReorderAndArchiveAChecklist() {
        val owner = openChecklists()
        TestApp.tap(activity, activity.getString(R.string.library_add))
        TestApp.fill(activity, "Name", "Before take-off")
        TestApp.fill(activity, "Purpose", "Safe start")
        save()
        assertTrue("Before take-off" in TestApp.texts(activity))
        assertEquals(listOf("Before take-off"), backend(owner).map { it.name })

        TestApp.tap(activity, "Before take-off")
        assertTrue(TestApp.currentFragment(activity) is ChecklistDetailsFragment)
        addItem("Props", "Tight")
        addItem("Battery", "Full")
        assertTrue(TestApp.texts(activity).containsAll(listOf("Props", "Battery")))
        val id = backend(owner).single().id!!
        // Reads the stored items sorted by their index field, so the result reflects the saved
        // order rather than the screen's.
        fun items() = runBlocking { TestApp.koin<ChecklistRepository>().getId(id).data!!.items.sortedBy { it.index }.map { it.title } }
        assertEquals(listOf("Props", "Battery"), items())

        // drag the first item below the second, then swipe the moved one away
        val fragment = TestApp.currentFragment(activity)!!
        // Reads the fragment's private touch-helper callback through reflection, so drag and swipe
        // are driven by direct calls instead of gestures.
        val callback = ChecklistDetailsFragment::class.java.getDeclaredField("touchHelperCallback")
            .apply { isAccessible = true }.get(fragment) as ChecklistItemTouchHelperCallback
        val list = activity.findViewById<RecyclerView>(R.id.rvItems)
        val first = list.findViewHolderForAdapterPosition(0)!!
        // Starts a drag, moves the first holder onto the second, then ends the drag with
        // clearView. The stored order is then expected to be Battery, Props.
        callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMove(list, first, list.findViewHolderForAdapterPosition(1)!!)
        callback.clearView(list, first)
        TestApp.idle(20)
        assertEquals(listOf("Battery", "Props"), items())

        // After the move, Props sits at adapter position 1, so swiping that holder removes Props
        // from storage and from the screen.
        callback.onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.START)
        TestApp.idle(20)
        assertEquals(listOf("Battery"), items())
        assertTrue("Props" !in TestApp.texts(activity))

        activity.findViewById<View>(R.id.btnMenu).performClick()
        TestApp.idle()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the archive item, which opens the Archive
        // confirm dialog in the details fragment's children.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_archive))
        TestApp.idle()
        (fragment.childFragmentManager.findFragmentByTag("Archive") as DialogFragment)
            .dialog!!.findViewById<View>(R.id.btnConfirm).performClick()
        TestApp.idle(30)
        // After the archive is confirmed, the list screen shows and the owner has no stored
        // checklist left.
        assertTrue(TestApp.currentFragment(activity) is ChecklistListFragment)
        assertEquals(emptyList<QuaviniaChecklist>(), backend(owner))
    }

    @Test
    fun nameAndPurposeAreRequired() {
        val owner = openChecklists()
        TestApp.tap(activity, activity.getString(R.string.library_add))
        // Saving with both fields empty shows the name error first. With only a name set, the
        // purpose error follows. Neither save stores anything.
        save()
        assertEquals(activity.getString(R.string.library_checklist_error_name_empty), ShadowToast.getTextOfLatestToast())
        TestApp.fill(activity, "Name", "No purpose")
        save()
        assertEquals(activity.getString(R.string.library_checklist_error_purpose_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<QuaviniaChecklist>(), backend(owner))
    }
}
