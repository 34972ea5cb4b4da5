/*
 * Runs the incident flow of a flight plan through the real activity, from creation to deletion. An
 * incident sheet is opened from a new plan's view model, filled and saved, and then checked on the
 * current flight and in IncidentRepository. The plan is then reopened from the missions drafts,
 * and its incident is shown in ViewIncidentFragment, given a follow-up, completed and deleted.
 * Both tests sign in on the "pilot" plan. The sheet must be opened with openIncidentSheet before
 * checkFirstChips looks up its chip groups on the activity.
 */
package nl.quavinia.feature_flightplan.ui.incidents

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.models.missions.QuaviniaIncidentStatus
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.feature_flightplan.PlanSteps
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanFragment
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.joda.time.DateTime
import org.junit.Test

/** Incidents (a paid plan's feature): reported on a plan, opened from the saved plan in the incident details. */
class ViewIncidentTest : AppTest() {
    @Test
    fun reportedIncidentOpensInDetailsAndTakesAFollowUp() {
        app
        PlanSteps.signIn(plan = "pilot")
        // System.nanoTime() keeps the name distinct between runs, so the later text tap on the
        // drafts list finds this plan.
        val planName = "Incident plan ${System.nanoTime()}"
        val (activity, plan) = PlanSteps.openNewPlan()
        activity.findViewById<EditText>(R.id.etInput).setText(planName)
        // The sheet is opened first because the title field and the chip groups are looked up on
        // the activity only afterwards.
        openIncidentSheet(activity, plan)
        activity.findViewById<EditText>(R.id.etTitle).setText("Prop strike")
        checkFirstChips(activity)
        PlanSteps.clickView(activity, R.id.btnSave, 30)
        // single() throws unless exactly one incident was added to the flight. Its id is then read
        // back through the repository to show the incident was stored and not only kept on the
        // flight.
        val incident = plan.viewModel.flightplanRepository.currentFlight()!!.incidents.single()
        assertEquals("Prop strike", runBlocking { TestApp.koin<IncidentRepository>().getId(incident.id!!) }.data!!.title)

        // Saved on leaving, the plan opens from the drafts in view mode, where the incident opens its details.
        PlanSteps.clickView(activity, R.id.btnBack, 30)
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_missions
        TestApp.idle()
        // Tab 0 of the missions screen lists drafts, where the plan saved on leaving is expected.
        activity.findViewById<TabLayout>(R.id.tabs).let { it.selectTab(it.getTabAt(0)) }
        TestApp.idle(20)
        PlanSteps.clickText(activity, planName, 40)
        val viewed = TestApp.currentFragment(activity) as FlightplanFragment
        // Calls the view model as a list click would, but passes the stored incident rather than
        // null. The assertions below expect this to open the details screen, where
        // openIncidentSheet's null opens a new sheet.
        viewed.viewModel.onListItemClick(viewed.viewModel.flightplanRepository.currentFlight()!!.incidents.single(), FlightplanItemType.AddIncident)
        TestApp.idle(30)
        assertTrue(TestApp.currentFragment(activity) is ViewIncidentFragment)
        assertTrue(TestApp.texts(activity).contains("Prop strike"))

        // A follow-up needs a description.
        PlanSteps.clickView(activity, R.id.btnAdd)
        PlanSteps.clickText(activity, "Add follow-up")
        PlanSteps.clickView(activity, R.id.btnSave)
        // Saving the follow-up without a description must show this toast. The description set
        // next is the only follow-up the stored incident then holds.
        assertEquals("Enter a description", PlanSteps.toast())
        activity.findViewById<EditText>(R.id.etDescription).setText("Propeller replaced")
        PlanSteps.clickView(activity, R.id.btnSave, 30)
        val stored = runBlocking { TestApp.koin<IncidentRepository>().getId(incident.id!!) }.data!!
        assertEquals(listOf("Propeller replaced"), stored.followups.map { it.description })
        // Tab 1 of the incident info lists follow-ups. The date text is built with the dd-MM-yyyy
        // pattern and matched as a prefix, so only the day is compared, not the time.
        activity.findViewById<TabLayout>(R.id.tlIncidentInfo).let { it.selectTab(it.getTabAt(1)); TestApp.idle() }
        val today = DateTime.now().toString("dd-MM-yyyy")
        assertTrue(TestApp.texts(activity).contains("Propeller replaced"))
        assertTrue(TestApp.texts(activity).any { it.startsWith("Follow-up added on $today") })

        // The menu completes the incident, then deletes it, which returns to the plan.
        val incidents = TestApp.koin<IncidentRepository>()
        PlanSteps.clickView(activity, R.id.btnMenu)
        PlanSteps.clickText(activity, "Mark as completed", 30)
        // The completed status is read back from the repository before the delete, so both menu
        // actions are checked against storage.
        assertEquals(QuaviniaIncidentStatus.Completed, runBlocking { incidents.getId(incident.id!!) }.data!!.status)
        // The details fragment is kept because the delete confirmation is looked up in its child
        // fragment manager under the tag DeleteIncident.
        val details = TestApp.currentFragment(activity) as ViewIncidentFragment
        PlanSteps.clickView(activity, R.id.btnMenu)
        PlanSteps.clickText(activity, "Delete")
        val confirm = details.childFragmentManager.findFragmentByTag("DeleteIncident") as DialogFragment
        PlanSteps.clickIn(confirm.requireView(), R.id.btnConfirm, 30)
        // After the confirm, the repository returns no data for the incident's id, and the screen
        // is the flight plan again.
        assertNull(runBlocking { incidents.getId(incident.id!!) }.data)
        assertTrue(TestApp.currentFragment(activity) is FlightplanFragment)
    }

    @Test
    fun incidentSheetRequiresItsFields() {
        app
        PlanSteps.signIn(plan = "pilot")
        val (activity, plan) = PlanSteps.openNewPlan()
        openIncidentSheet(activity, plan)
        PlanSteps.clickView(activity, R.id.btnSave)
        // Saving an empty sheet must show the title error.
        assertTrue(TestApp.texts(activity).contains("Enter a title"))
        // A hazard also needs its consequences and the proposed measures.
        activity.findViewById<EditText>(R.id.etTitle).setText("Bird nest near the pad")
        val types = activity.findViewById<ChipGroup>(R.id.cgTypes)
        (0 until types.childCount).map { types.getChildAt(it) as Chip }.first { it.text == "Hazard" }.performClick()
        PlanSteps.clickView(activity, R.id.btnSave)
        val texts = TestApp.texts(activity)
        assertFalse(texts.contains("Enter a title"))
        // With a title set, only the hazard's own two errors remain.
        assertTrue(texts.containsAll(listOf("Enter the proposed measures", "Enter the consequences")))
        // While any field error remains, no incident reaches the flight.
        assertTrue(plan.viewModel.flightplanRepository.currentFlight()!!.incidents.isEmpty())
    }

    private fun openIncidentSheet(activity: DefaultActivity, plan: FlightplanFragment) {
        // A null item with AddIncident asks for a new, empty incident sheet.
        plan.viewModel.onListItemClick(null, FlightplanItemType.AddIncident)
        TestApp.idle(20)
    }

    /**
     * Checks the first chip of the type, flight-phase and status groups by position, so no chip
     * label is needed. Each group must hold at least one child, or getChildAt(0) returns null and
     * reading its id throws.
     */
    private fun checkFirstChips(activity: DefaultActivity) {
        for (group in listOf(R.id.cgTypes, R.id.cgFlightPhase, R.id.cgStatus)) {
            val g = activity.findViewById<ChipGroup>(group)
            g.check(g.getChildAt(0).id)
        }
    }
}
