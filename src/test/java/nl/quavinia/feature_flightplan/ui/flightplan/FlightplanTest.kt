/*
 * Tests the flight plan editor end to end. Tests sign in through PlanSteps or WorkspaceScreens and
 * open a new plan from the fly-here button, then act through views or directly through the
 * fragment's viewModel. Afterwards they read the stored flight back from FlightsService and
 * compare fields. The plan id is taken from viewModel.flightplanRepository.currentFlight while the
 * editor is open, because several fields are checked only after Back. Covered are free and paid
 * users, organisation approval, planning dates, duplication and archiving.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.missions.MissionsFragment
import org.joda.time.DateTime
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.models.logbook.QuaviniaApprovalStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.feature_flightplan.PlanSteps
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.feature_workspace.WorkspaceScreens.call
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The flight plan editor, reached from the airspace tab's "fly here" button. */
class FlightplanTest : AppTest() {
    /**
     * A getter, so each use asks Koin for the service again.
     */
    private val flights get() = TestApp.koin<FlightsService>()

    @Test
    fun newPlanWithNameAndDroneIsStoredOnLeaving() {
        app
        PlanSteps.signIn()
        // The nanoTime suffix keeps the drone name unique, so clickText finds only this drone's
        // row.
        val drone = PlanSteps.drone("Plan drone ${System.nanoTime()}")
        val (activity, plan) = PlanSteps.openNewPlan()
        // Captured while the plan is open and used after leaving to read the stored flight.
        val id = plan.viewModel.flightplanRepository.currentFlight()!!.id
        assertNotNull(id)
        activity.findViewById<EditText>(R.id.etInput).setText("Bridge survey")
        // Opens the drone picker through the viewModel instead of a list row.
        plan.viewModel.onListItemClick(null, FlightplanItemType.Drone)
        TestApp.idle()
        PlanSteps.clickText(activity, drone.name)
        // Back is what stores the plan; 40 idle rounds give the save room to finish before the
        // read.
        PlanSteps.clickView(activity, R.id.btnBack, 40)
        val stored = runBlocking { flights.getFlight(id!!) }.data!!
        assertEquals("Bridge survey", stored.name)
        assertEquals(drone.id, stored.drone?.id)
        assertEquals(QuaviniaFlightStatus.Draft, stored.status)
        // a draft has not flown: no end time is made up for it
        assertNull(stored.endTime)
    }

    @Test
    fun systemBackOnMissionsGoesToTheAirspaceTabAfterAPlanWasLeft() {
        app
        PlanSteps.signIn()
        WorkspaceScreens.answerAnalytics()
        val (activity, _) = PlanSteps.openNewPlan()
        PlanSteps.clickView(activity, R.id.btnBack, 40)
        assertEquals(R.id.airspaceFragment, TestApp.navController(activity).currentDestination!!.id)
        // After the plan was left, Back from the missions tab must still land on the airspace tab,
        // not on the plan.
        assertEquals(R.id.airspaceFragment, PlanSteps.backFromMissions(activity))
    }

    @Test
    fun drawnAreaAndTagsAreStoredOnLeaving() {
        app
        PlanSteps.signIn()
        val (activity, plan) = PlanSteps.openNewPlan()
        val id = plan.viewModel.flightplanRepository.currentFlight()!!.id!!
        // A new plan starts drawing: three taps on the map make the fly zone.
        listOf(100f to 100f, 300f to 100f, 300f to 300f).forEach { (x, y) -> PlanSteps.touch(activity.findViewById(R.id.mapView), x, y) }
        PlanSteps.typeTags(activity, "bridge", "night")
        // A document added afterwards changes the stored flight.
        plan.viewModel.saveDocumentToFlight("Permit", null, null)
        TestApp.idle(20)
        PlanSteps.clickView(activity, R.id.btnBack, 40)
        val stored = runBlocking { flights.getFlight(id) }.data!!
        // Sorted, so the stored order of tags does not matter.
        assertEquals(listOf("bridge", "night"), stored.tags.sorted())
        // geofences is a GeoJSON feature collection held as maps; single() requires exactly one
        // drawn zone.
        val zone = (stored.geofences!!["features"] as List<*>).single() as Map<*, *>
        // No isCircle property: the zone is drawn as a polygon.
        assertEquals(null, (zone["properties"] as Map<*, *>)["isCircle"])
        // Three taps give four coordinates, because a GeoJSON polygon ring repeats its first point
        // at the end.
        assertEquals(4, (((zone["geometry"] as Map<*, *>)["coordinates"] as List<*>).single() as List<*>).size)
    }

    @Test
    fun requestedApprovalLeavesThePlanInReview() {
        app
        val activity = WorkspaceScreens.openWorkspace()
        // An organisation that requires internal approval, with a team, as a web admin stores them.
        val org = call("set-organization", """{"name":"Org ${System.nanoTime()}","settings":{"internalFlightApproval":true,"allowOverrulingInternalApproval":true}}""").get("id").asString
        val team = "Survey ${System.nanoTime()}"
        call("set-team", """{"name":"$team","parent":"$org"}""")
        TestApp.idle()
        // Selects the new team in the workspace picker so the plan is made under it.
        WorkspaceScreens.tap(activity, R.id.clSelect)
        TestApp.tap(activity, team)
        TestApp.idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_airspace
        TestApp.idle()
        WorkspaceScreens.tap(activity, R.id.btnFlyHere)
        TestApp.idle(40)
        val plan = TestApp.currentFragment(activity) as FlightplanFragment
        // With internal approval required, the start action reads Request approval.
        assertTrue(TestApp.texts(activity).contains("Request approval"))
        PlanSteps.clickView(activity, R.id.btnStart, 40)
        val stored = runBlocking { flights.getFlight(plan.viewModel.flightplanRepository.currentFlight()!!.id!!) }.data!!
        assertEquals(QuaviniaFlightStatus.InReview, stored.status)
        // Exactly one internal approval, and it is Submitted.
        assertEquals(QuaviniaApprovalStatus.Submitted, stored.approvals.single { it.internal }.status)
        assertTrue(TestApp.texts(activity).contains("Overrule"))
    }

    @Test
    fun timerFlightNeedsADrone() {
        app
        PlanSteps.signIn()
        val (activity, plan) = PlanSteps.openNewPlan()
        PlanSteps.clickView(activity, R.id.btnStart)
        PlanSteps.clickView(activity, R.id.clTimer, 30)
        // The refusal is only a toast: the editor stays open and the stored plan stays a draft.
        assertEquals("Select a drone first", PlanSteps.toast())
        assertTrue(TestApp.currentFragment(activity) is FlightplanFragment)
        val id = plan.viewModel.flightplanRepository.currentFlight()!!.id!!
        assertEquals(QuaviniaFlightStatus.Draft, runBlocking { flights.getFlight(id) }.data!!.status)
    }

    @Test
    fun timerFlightWithoutANameAsksForOne() {
        app
        PlanSteps.signIn()
        val drone = PlanSteps.drone("Plan drone ${System.nanoTime()}")
        val (activity, plan) = PlanSteps.openNewPlan()
        plan.viewModel.onListItemClick(null, FlightplanItemType.Drone)
        TestApp.idle()
        PlanSteps.clickText(activity, drone.name)
        // the name cleared, as the landscape name field passes it on
        plan.viewModel.setName("")
        PlanSteps.clickView(activity, R.id.btnStart)
        PlanSteps.clickView(activity, R.id.clTimer, 30)
        // The name error is a string resource id in the UI state, not a toast as for the missing
        // drone.
        assertEquals(R.string.flightplan_error_nameEmpty, plan.viewModel.uiState.value.nameError)
        assertTrue(TestApp.currentFragment(activity) is FlightplanFragment)
    }

    @Test
    fun paidFeaturesOfferTheSubscriptionToAFreeUser() {
        app
        PlanSteps.signIn()
        val (_, plan) = PlanSteps.openNewPlan()
        // For a user without a paid plan, each of the three paid items must open the Subscriptions
        // dialog; it is dismissed at once so the next item can open its own.
        for (type in listOf(FlightplanItemType.AddChecklist, FlightplanItemType.AddRisk, FlightplanItemType.AddIncident)) {
            plan.viewModel.onListItemClick(null, type)
            TestApp.idle()
            val dialog = plan.childFragmentManager.findFragmentByTag("Subscriptions") as DialogFragment?
            assertNotNull("$type", dialog)
            dialog!!.dismissNow()
        }
        // Tapping the paid incident item must not have added an incident.
        assertFalse(plan.viewModel.flightplanRepository.currentFlight()!!.incidents.isNotEmpty())
    }

    @Test
    fun plannedPlanIsDuplicatedAndArchived() {
        app
        PlanSteps.signIn()
        // The nanoTime suffix keeps the name unique, so stored() and clickText find only this
        // plan.
        val name = "Planned ${System.nanoTime()}"
        val (activity, plan) = PlanSteps.openNewPlan()
        activity.findViewById<EditText>(R.id.etInput).setText(name)
        // The picker starts at this minute, which lies in the past: not planned.
        PlanSteps.clickView(activity, R.id.btnMenu)
        PlanSteps.clickText(activity, "Save to planning")
        PlanSteps.clickView(activity, R.id.btnDone)
        // A past time is refused and the editor stays open.
        assertTrue(TestApp.currentFragment(activity) is FlightplanFragment)
        PlanSteps.clickView(activity, R.id.btnMenu)
        PlanSteps.clickText(activity, "Save to planning")
        val tomorrow = DateTime.now().plusDays(1)
        // Joda months are 1-based and DatePicker months 0-based, hence the minus 1: a March date
        // gives month 2.
        activity.findViewById<DatePicker>(R.id.dpSpinner).updateDate(tomorrow.year, tomorrow.monthOfYear - 1, tomorrow.dayOfMonth)
        PlanSteps.clickView(activity, R.id.btnDone, 30)
        // With tomorrow's date the plan is saved and the missions screen shows it.
        assertTrue(TestApp.currentFragment(activity) is MissionsFragment)
        assertTrue(TestApp.texts(activity).contains(name))
        val owner = TestApp.koin<OwnerService>().getOwner()!!.id!!
        // Takes the first emission of the owner's flights, up to 100, and keeps those with this
        // test's name.
        fun stored() = runBlocking { flights.subscribeToFlights(owner, limit = 100).first() }.data!!.filter { it.name == name }
        // A plan saved to planning is stored as Ready.
        assertEquals(QuaviniaFlightStatus.Ready, stored().single().status)

        PlanSteps.clickText(activity, name, 30)
        val viewed = TestApp.currentFragment(activity) as FlightplanFragment
        PlanSteps.clickView(activity, R.id.btnMenu)
        PlanSteps.clickText(activity, "Duplicate", 30)
        // Duplicate adds a second flight with the same name.
        assertEquals(2, stored().size)

        PlanSteps.clickView(activity, R.id.btnMenu)
        PlanSteps.clickText(activity, "Archive")
        // Archive asks first; the confirm dialog is found in the viewed plan's child fragments by
        // tag DeleteFlight.
        val confirm = viewed.childFragmentManager.findFragmentByTag("DeleteFlight") as DialogFragment
        PlanSteps.clickIn(confirm.requireView(), R.id.btnConfirm, 30)
        // The archived copy no longer appears among the owner's flights, leaving one.
        assertEquals(1, stored().size)
        assertFalse(TestApp.currentFragment(activity) is FlightplanFragment)
    }

    @Test
    fun riskAnalysisNeedsATitleAndIsStoredWithThePlan() {
        app
        // Signs in with the pilot plan, because a free user gets the subscription offer for risk
        // analysis instead.
        PlanSteps.signIn(plan = "pilot")
        val name = "Risk plan ${System.nanoTime()}"
        val (activity, plan) = PlanSteps.openNewPlan()
        activity.findViewById<EditText>(R.id.etInput).setText(name)
        plan.viewModel.onListItemClick(null, FlightplanItemType.AddRisk)
        TestApp.idle()
        PlanSteps.clickView(activity, R.id.btnSave)
        // Saving without a title shows the validation text and keeps the form open.
        assertTrue(TestApp.texts(activity).contains("Enter a title"))
        activity.findViewById<EditText>(R.id.etTitle).setText("Crowd nearby")
        PlanSteps.clickView(activity, R.id.btnSave)
        val id = plan.viewModel.flightplanRepository.currentFlight()!!.id!!
        PlanSteps.clickView(activity, R.id.btnBack, 30)
        val stored = runBlocking { flights.getFlight(id) }.data!!
        assertEquals(listOf("Crowd nearby"), stored.riskAnalysisList.map { it.title })

        // Opened from the drafts the plan is in view mode: the risk shows read-only.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_missions
        TestApp.idle()
        activity.findViewById<TabLayout>(R.id.tabs).let { it.selectTab(it.getTabAt(0)) }
        TestApp.idle(20)
        PlanSteps.clickText(activity, name, 40)
        val viewed = TestApp.currentFragment(activity) as FlightplanFragment
        // Passing the stored risk opens it instead of a new, empty one.
        viewed.viewModel.onListItemClick(viewed.viewModel.flightplanRepository.currentFlight()!!.riskAnalysisList.single(), FlightplanItemType.AddRisk)
        TestApp.idle()
        assertEquals("Crowd nearby", activity.findViewById<TextView>(R.id.tvRiskTitle).text.toString())
    }

    @Test
    fun startTimeCannotLieInThePast() {
        app
        PlanSteps.signIn()
        val (activity, plan) = PlanSteps.openNewPlan()
        // Kept to show that the refused time leaves the plan unchanged.
        val before = plan.viewModel.flightplanRepository.currentFlight()!!.startTime
        plan.viewModel.onListItemClick(null, FlightplanItemType.StartTime)
        TestApp.idle()
        // Midnight of the plan's day has passed.
        activity.findViewById<TimePicker>(R.id.tpSpinner).apply { hour = 0; minute = 0 }
        PlanSteps.clickView(activity, R.id.btnDone)
        assertEquals("The time lies in the past", PlanSteps.toast())
        assertEquals(before, plan.viewModel.flightplanRepository.currentFlight()!!.startTime)
    }
}
