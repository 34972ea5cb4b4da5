/*
 * Tests the missions tab, where flights and templates must be listed and must open in a
 * FlightplanFragment. The flights and templates are set up through FlightsService or
 * TemplatesRepository, or made through the plan editor's menu. The tab is reached through
 * bottomNav and then a TabLayout index. In these tests tab 0 holds drafts and tab 2 holds
 * templates. The private openTab launches a fresh main activity and selects a tab. Each test
 * checks both what the screen shows through TestApp.texts and what the services store.
 */
package nl.quavinia.feature_flightplan.ui.missions

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.logbook.TemplatesRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.PlanSteps
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The missions tab: a draft stored in the backend shows under Drafts and opens in the flight plan editor. */
class MissionsTest : AppTest() {
    @Test
    fun draftShowsUnderDraftsAndOpensThePlan() {
        app
        PlanSteps.signIn()
        val name = "Draft ${System.nanoTime()}"
        // setFlightNew returns the new flight's id in data. The id is kept to prove that the plan
        // opened from the list is this same flight.
        val id = runBlocking {
            TestApp.koin<FlightsService>().setFlightNew(QuaviniaFlight().apply {
                this.name = name
                // The owner comes from OwnerService, so the draft belongs to the signed-in account
                // whose missions list is checked.
                owner = TestApp.koin<OwnerService>().getOwner()
            }).data!!
        }
        val activity = TestApp.launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_missions
        TestApp.idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        tabs.selectTab(tabs.getTabAt(0))
        TestApp.idle(20)
        assertTrue(TestApp.texts(activity).contains(name))
        val rv = activity.findViewById<RecyclerView>(R.id.rvItems)
        // A RecyclerView has no child views until it is measured and laid out, so this forced
        // layout gives getChildAt(0) a row to click.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.getChildAt(0).performClick()
        TestApp.idle(30)
        val plan = TestApp.currentFragment(activity) as FlightplanFragment
        assertEquals(id, plan.viewModel.flightplanRepository.currentFlight()!!.id)
    }

    @Test
    fun upgradeRowShowsOnlyWithoutAPaidPlan() {
        app
        // Runs twice. Without a plan the upgrade row must show, and on the pilot plan it must not.
        // Each round stores a flight first, so the tab has something to list.
        for ((plan, shown) in listOf(null to true, "pilot" to false)) {
            PlanSteps.signIn(plan)
            runBlocking {
                TestApp.koin<FlightsService>().setFlightNew(QuaviniaFlight().apply { owner = TestApp.koin<OwnerService>().getOwner() })
            }
            // openTab launches a new activity each round, after that round's sign-in.
            val activity = openTab(0)
            assertEquals(shown, TestApp.texts(activity).contains("Upgrade your plan to see all your missions."))
        }
    }

    @Test
    fun savedTemplateStartsANewFlight() {
        app
        PlanSteps.signIn()
        val name = "Template ${System.nanoTime()}"
        val (activity, plan) = PlanSteps.openNewPlan()
        activity.findViewById<EditText>(R.id.etInput).setText(name)
        // The draft's id is kept to check later that the template opens as a new flight, not as
        // the draft it was saved from.
        val draftId = plan.viewModel.flightplanRepository.currentFlight()!!.id
        PlanSteps.clickView(activity, R.id.btnMenu)
        PlanSteps.clickText(activity, "Save as template")
        assertEquals("Template created", PlanSteps.toast())

        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_missions
        TestApp.idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // Tab 2 lists templates, where the one just saved is tapped by its unique name.
        tabs.selectTab(tabs.getTabAt(2))
        TestApp.idle(20)
        PlanSteps.clickText(activity, name, 40)
        val opened = TestApp.currentFragment(activity) as FlightplanFragment
        val flight = opened.viewModel.flightplanRepository.currentFlight()!!
        assertEquals(name, flight.name)
        // A different id shows that a fresh flight was made from the template. The stored name
        // then shows that this flight was saved to the service.
        assertNotEquals(draftId, flight.id)
        assertEquals(name, runBlocking { TestApp.koin<FlightsService>().getFlight(flight.id!!) }.data!!.name)
    }

    /** A timer template opened from the Templates tab starts a timer flight. */
    @Test
    fun templatesFlightTypeCarriesToTheNewFlight() {
        app
        PlanSteps.signIn()
        val name = "Timer template ${System.nanoTime()}"
        val owner = TestApp.koin<OwnerService>().getOwner()!!
        runBlocking {
            // The template is stored directly for the owner with flightType TIMER. The checks
            // below need this type on both the opened flight and its stored copy.
            TestApp.koin<TemplatesRepository>().set(QuaviniaFlight().apply {
                this.name = name; flightType = QuaviniaFlightType.TIMER
            }, owner.id!!)
        }
        val activity = openTab(2)
        PlanSteps.clickText(activity, name, 40)
        val flight = (TestApp.currentFragment(activity) as FlightplanFragment).viewModel.flightplanRepository.currentFlight()!!
        assertEquals(QuaviniaFlightType.TIMER, flight.flightType)
        assertEquals(QuaviniaFlightType.TIMER, runBlocking { TestApp.koin<FlightsService>().getFlight(flight.id!!) }.data!!.flightType)
    }

    /**
     * Returns the activity it launched, after selecting the given tab, for the caller to inspect.
     */
    private fun openTab(index: Int) = TestApp.launchMain().also { activity ->
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_missions
        TestApp.idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        tabs.selectTab(tabs.getTabAt(index))
        TestApp.idle(20)
    }
}
