/*
 * Tests timer flights started from a flight plan. A plan is opened and given a drone through
 * onDroneSelected, and then btnStart followed by clTimer leads to TimerFragment. The tests then
 * check several things: the stored status after logging or aborting, where the open-drone-app
 * dialog navigates, a pre-flight checklist that must be completed before the timer shows, and
 * secure mode, which depends on the signed-in plan. The private startTimer repeats the drone,
 * start and timer steps. It returns the activity and the plan fragment, whose view model gives the
 * current flight's id.
 */
package nl.quavinia.feature_flightplan.ui.timer

import android.app.Activity
import android.content.pm.PackageManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.runBlocking
import androidx.appcompat.widget.SwitchCompat
import nl.quavinia.R
import nl.quavinia.feature_flightplan.ui.bottom_sheets.workflow.WorkflowSheetFragment
import org.robolectric.Shadows.shadowOf
import secure_data.core.SecureService
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanFragment
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.feature_flightplan.PlanSteps
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A timer flight: start from the plan's workflow sheet, log it, the flight is stored as completed. */
class TimerTest : AppTest() {
    @Test
    fun timerFlightIsLoggedAsCompleted() {
        app
        PlanSteps.signIn()
        val drone = PlanSteps.drone("Timer drone")
        val (activity, plan) = PlanSteps.openNewPlan()
        plan.viewModel.onDroneSelected(drone)
        TestApp.idle()
        PlanSteps.clickView(activity, R.id.btnStart)
        PlanSteps.clickView(activity, R.id.clTimer, 40)
        val timer = TestApp.currentFragment(activity)
        assertTrue(timer is TimerFragment)
        // The flight id is read from the plan's view model while the timer is showing, then used
        // to look the flight up in FlightsService after logging.
        val id = plan.viewModel.flightplanRepository.currentFlight()!!.id!!
        // The duration must read as three two-digit groups, such as 00:00:05. Only the format is
        // checked, not the elapsed time.
        assertTrue(activity.findViewById<TextView>(R.id.tvDuration).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        PlanSteps.clickView(activity, R.id.btnLog, 40)
        val stored = runBlocking { TestApp.koin<FlightsService>().getFlight(id) }.data!!
        assertEquals(QuaviniaFlightStatus.Completed, stored.status)
    }

    @Test
    fun abortedTimerFlightIsStoredAsAborted() {
        app
        PlanSteps.signIn()
        val (activity, plan) = startTimer()
        val id = plan.viewModel.flightplanRepository.currentFlight()!!.id!!
        val timer = TestApp.currentFragment(activity) as TimerFragment
        PlanSteps.clickView(activity, R.id.btnBack)
        // Back on the timer opens a dialog in the timer's child fragment manager, tagged "Abort
        // dialog". Its llAbort entry stores the flight as aborted and navigates to
        // airspaceFragment.
        val dialog = timer.childFragmentManager.findFragmentByTag("Abort dialog") as DialogFragment
        PlanSteps.clickIn(dialog.requireView(), R.id.llAbort, 40)
        assertEquals(QuaviniaFlightStatus.Aborted, runBlocking { TestApp.koin<FlightsService>().getFlight(id) }.data!!.status)
        assertEquals(R.id.airspaceFragment, TestApp.navController(activity).currentDestination!!.id)
    }

    @Test
    fun openDjiDialogOpensThisAppsDroneScreen() {
        app
        PlanSteps.signIn()
        val (activity, _) = startTimer()
        val timer = TestApp.currentFragment(activity) as TimerFragment
        PlanSteps.clickView(activity, R.id.btnOpenDji)
        val dialog = timer.childFragmentManager.findFragmentByTag("OpenDji") as DialogFragment
        // Tapping this app's entry in the dialog must navigate to connectFragment.
        PlanSteps.clickTextIn(dialog.requireView(), "Quavinia", 30)
        assertEquals(R.id.connectFragment, TestApp.navController(activity).currentDestination!!.id)
    }

    @Test
    fun preFlightChecklistIsCompletedBeforeTheTimerStarts() {
        app
        PlanSteps.signIn(plan = "pilot")
        val name = "Pre-flight ${System.nanoTime()}"
        runBlocking {
            // Stores a checklist for the signed-in owner, so the checklist picker has an entry
            // with this unique name.
            TestApp.koin<ChecklistRepository>().update(QuaviniaChecklist(name = name), TestApp.koin<OwnerService>().getOwner()!!.id!!)
        }
        val drone = PlanSteps.drone("Checklist drone")
        val (activity, plan) = PlanSteps.openNewPlan()
        plan.viewModel.onDroneSelected(drone)
        // A null item with AddChecklist opens the picker. The name is tapped and btnDone confirms
        // it before the flight is started.
        plan.viewModel.onListItemClick(null, FlightplanItemType.AddChecklist)
        TestApp.idle()
        PlanSteps.clickText(activity, name)
        PlanSteps.clickView(activity, R.id.btnDone)
        PlanSteps.clickView(activity, R.id.btnStart)
        PlanSteps.clickView(activity, R.id.clTimer, 30)
        // The open pre-flight checklist comes first; completing it starts the timer.
        assertTrue(TestApp.currentFragment(activity) is FlightplanFragment)
        TestApp.click(activity, "Complete")
        TestApp.idle(30)
        assertTrue(TestApp.currentFragment(activity) is TimerFragment)
        assertTrue(TestApp.texts(activity).containsAll(listOf(name, "Completed")))
        val id = plan.viewModel.flightplanRepository.currentFlight()!!.id!!
        val stored = runBlocking { TestApp.koin<FlightsService>().getFlight(id) }.data!!
        // The stored flight holds exactly one checklist, and it is marked completed.
        assertEquals(listOf(true), stored.checklists.map { it.completed })
    }

    @Test
    fun secureModeNeedsAStreamerPlanAndStartsWithTheTimer() {
        app
        // Runs two rounds. Without a plan, the Subscriptions sheet must appear and the switch
        // stays off. On the streamer plan, the switch is on, consent is requested and
        // SecureService starts.
        for ((plan, secure) in listOf(null to false, "streamer" to true)) {
            PlanSteps.signIn(plan)
            val drone = PlanSteps.drone("Secure drone")
            val (activity, flightplan) = PlanSteps.openNewPlan()
            flightplan.viewModel.onDroneSelected(drone)
            PlanSteps.clickView(activity, R.id.btnStart)
            PlanSteps.clickView(activity, R.id.flSecure)
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<WorkflowSheetFragment>().single()
            // The plan string is the assertion message, so a failure names its round. In the first
            // round the message is null.
            assertEquals(plan, !secure, sheet.childFragmentManager.findFragmentByTag("Subscriptions") != null)
            assertEquals(plan, secure, activity.findViewById<SwitchCompat>(R.id.switchValue).isChecked)
            // Clears the services recorded so far, so nextStartedService below can only see a
            // service started in this round.
            shadowOf(app).clearStartedServices()
            PlanSteps.clickView(activity, R.id.clTimer, 40)
            assertTrue(TestApp.currentFragment(activity) is TimerFragment)
            // The secure mode's start request: the system's VPN consent, then the service once it is given.
            val consent = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            assertEquals(plan, secure, consent != null)
            // The host's Wi-Fi has a DHCP lease, as a device's has.
            shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo())
            // Answers the consent with RESULT_OK, after which SecureService must be the next
            // started service.
            if (consent != null) shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
            TestApp.idle()
            assertEquals(plan, secure, shadowOf(app).nextStartedService?.component?.className == SecureService::class.java.name)
        }
    }

    /**
     * Returns the activity together with the plan fragment, because the tests need the plan's view
     * model for the flight id once the timer shows.
     */
    private fun startTimer(): Pair<nl.quavinia.ui.DefaultActivity, FlightplanFragment> {
        val drone = PlanSteps.drone("Timer drone")
        val (activity, plan) = PlanSteps.openNewPlan()
        plan.viewModel.onDroneSelected(drone)
        TestApp.idle()
        PlanSteps.clickView(activity, R.id.btnStart)
        PlanSteps.clickView(activity, R.id.clTimer, 40)
        return activity to plan
    }
}
