/*
 * One Robolectric test signs in, adds a piece of equipment through the assets tab's form, and then
 * checks it three ways: on the list, in EquipmentService's stored data for the same owner, and on
 * the details screen opened from the list.
 */
package nl.quavinia.feature_library.ui.equipment

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.library.EquipmentService
import nl.quavinia.feature_library.ui.equipment.details.EquipmentDetailsFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Equipment: added from the assets tab, listed, stored and opened. */
class EquipmentTest : AppTest() {
    @Test
    fun addAndOpenEquipment() {
        app
        val owner = TestApp.signIn().id!!
        val activity = TestApp.launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_assets
        TestApp.idle()
        TestApp.tap(activity, "Equipment")
        TestApp.tap(activity, activity.getString(R.string.library_add))
        TestApp.fill(activity, "Name *", "Spotlight")
        TestApp.tap(activity, "Save")
        TestApp.idle(30)

        assertTrue("Spotlight" in TestApp.texts(activity))
        // The service is queried directly, so the name must be stored in the backend and not only
        // shown; `data!!` fails on a missing response.
        assertEquals(listOf("Spotlight"), runBlocking { TestApp.koin<EquipmentService>().getAll(owner).data!!.map { it.name } })
        TestApp.tap(activity, "Spotlight")
        assertTrue(TestApp.currentFragment(activity) is EquipmentDetailsFragment)
        assertTrue("Spotlight" in TestApp.texts(activity))
    }
}
