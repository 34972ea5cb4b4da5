package nl.quavinia.dji.ui.flight

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.torvatec.based.backend.Backend
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.core.custom_views.dialogs.abort_flight.AbortFlightDialog
import nl.quavinia.core.custom_views.dialogs.subscription.SubscriptionDialogFragment
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypoint
import nl.quavinia.data.services.auth.AuthSharedService
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.dji.services.drone.DjiDroneService
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.dji.ui.calibration.CalibrationDialogFragment
import nl.quavinia.dji.ui.checklists.list.DjiChecklistsFragment
import nl.quavinia.dji.ui.settings.DjiSettingsFragment
import nl.quavinia.dji.ui.warnings.DjiWarningsFragment
import nl.quavinia.dji.widgets.ui.dialogs.DjiConfirmActionDialog
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The flight cockpit, reached from the main screen through the connect screen, with no aircraft connected. */
class Dji5FlightFragmentTest : AppTest() {
    private lateinit var activity: DefaultActivity
    private lateinit var controller: ActivityController<DefaultActivity>
    private lateinit var flightId: String

    /**
     * Signs in (with [plan], a paid plan the backend gives first), leaves a planned flight in the flight manager as
     * the flight plan editor does, and opens the cockpit through the connect screen.
     */
    private fun openCockpit(plan: String? = null, prepare: (QuaviniaFlight) -> Unit = {}): Dji5FlightFragment {
        app
        val email = TestApp.newEmail()
        val user = TestApp.signIn(email)
        if (plan != null) {
            Backend.instance("quavinia", "quavinia", "telia").setPlan(user.id!!, plan, System.currentTimeMillis() / 1000 + 86400)
            runBlocking { TestApp.koin<UserService>().login(email, TestApp.PASSWORD) }
        }
        controller = Robolectric.buildActivity(DefaultActivity::class.java).setup()
        activity = controller.get()
        TestApp.idle()
        val flight = QuaviniaFlight().apply { owner = TestApp.koin<OwnerService>().getOwner(); name = "Cockpit ${System.nanoTime()}" }
        prepare(flight)
        flightId = runBlocking { TestApp.koin<FlightsService>().setFlightNew(flight).data!! }
        flight.id = flightId
        TestApp.koin<FlightManager>().flight = flight
        TestApp.navController(activity).navigateWithDeeplink(
            activity.getString(R.string.djiConnect_deeplink).replace("{workflow}", "Cockpit")
        )
        TestApp.idle()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        TestApp.idle()
        return TestApp.currentFragment(activity) as Dji5FlightFragment
    }

    private fun panel(cockpit: Fragment): Fragment? = cockpit.childFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun takeOffIsConfirmedAndAbortStoresTheFlight() {
        val cockpit = openCockpit()
        // No aircraft: the telemetry shows no values and the status line is empty.
        assertTrue("n/a" in TestApp.texts(activity))
        assertEquals("", cockpit.requireView().findViewById<TextView>(R.id.tvStatus).text.toString())

        // Take-off asks for a slide to confirm; with no aircraft the drone stays on the ground.
        val takeOff = cockpit.requireView().findViewById<ViewGroup>(R.id.widgetTakeOff)
        takeOff.getChildAt(0).performClick()
        TestApp.idle()
        val confirm = ShadowDialog.getLatestDialog() as DjiConfirmActionDialog
        assertEquals(activity.getString(R.string.dji_confirmAction_take_off), confirm.findViewById<TextView>(R.id.tvTitle).text.toString())
        val bar = confirm.findViewById<SeekBar>(R.id.sbConfirm)
        bar.progress = bar.max
        TestApp.idle()
        assertFalse(confirm.isShowing)
        assertFalse(TestApp.koin<DjiDroneService>().subscribeToState().value.isFlying)

        // The cockpit attaches the drone (no serial without an aircraft) to the flight and publishes its telemetry.
        TestApp.idle(20)
        val droneId = runBlocking { TestApp.koin<FlightsService>().getFlight(flightId).data!!.drone!!.id!! }
        val readings = Backend.instance("quavinia", "quavinia", "telia")
            .call("list-droneTelemetry", """{"parent":"$droneId"}""", TestApp.koin<AuthSharedService>().getToken())
        assertTrue(JsonParser.parseString(readings).asJsonObject.getAsJsonArray("data").size() > 0)

        // Back asks how to end the flight; aborting stores it as aborted and opens the logbook.
        cockpit.requireView().findViewById<View>(R.id.btnBack).performClick()
        TestApp.idle()
        val abort = cockpit.childFragmentManager.findFragmentByTag("Abort dialog") as AbortFlightDialog
        abort.requireDialog().findViewById<View>(R.id.llAbort).performClick()
        TestApp.idle(30)
        val stored = runBlocking { TestApp.koin<FlightsService>().getFlight(flightId).data!! }
        assertEquals(QuaviniaFlightStatus.Aborted, stored.status)
        assertEquals(QuaviniaFlightType.DJI, stored.flightType)
        assertTrue(TestApp.currentFragment(activity) is FlightplanFragment)
    }

    @Test
    fun panelsShowTheirNoAircraftState() {
        val cockpit = openCockpit()
        cockpit.requireView().findViewById<View>(R.id.btnMenu).performClick()
        TestApp.idle()
        assertTrue(panel(cockpit) is DjiSettingsFragment)
        // No aircraft reports RTK support, so the settings hold no RTK block; the calibrations are there.
        val settings = TestApp.texts(activity)
        assertTrue("Compass" in settings && "IMU" in settings)
        assertFalse(settings.any { "RTK" in it })
        // The first "Calibrate" is the IMU's: with no calibration info from an aircraft it offers no action.
        TestApp.clickView(activity, "Calibrate")
        val calibration = cockpit.childFragmentManager.findFragmentByTag("CalibrationDialogFragment") as CalibrationDialogFragment
        assertEquals(View.GONE, calibration.requireView().findViewById<View>(R.id.btnStart).visibility)
        assertEquals("", calibration.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
        calibration.dismiss()
        TestApp.idle()
        cockpit.childFragmentManager.popBackStackImmediate()

        cockpit.requireView().findViewById<View>(R.id.tvStatus).performClick()
        TestApp.idle()
        assertTrue(panel(cockpit) is DjiWarningsFragment)
        // No aircraft sends no status or health messages: the list is empty.
        assertEquals(0, panel(cockpit)!!.requireView().findViewById<RecyclerView>(R.id.rvItems).adapter!!.itemCount)
        cockpit.childFragmentManager.popBackStackImmediate()

        // Checklists in flight need a paid plan: the free plan gets the subscription offer.
        cockpit.requireView().findViewById<View>(R.id.btnChecklists).performClick()
        TestApp.idle()
        assertTrue(cockpit.childFragmentManager.findFragmentByTag("Subscriptions") is SubscriptionDialogFragment)
        assertFalse(panel(cockpit) is DjiChecklistsFragment)

        // Remote commands need the remote controller in P mode: with none, the app says they are not available.
        cockpit.requireView().findViewById<View>(R.id.btnRc).performClick()
        TestApp.idle()
        assertTrue(cockpit.childFragmentManager.findFragmentByTag("RemoteControlsNA") != null)
    }

    /** A calibration dialog that the system rebuilds after the app was ended in the background shows its calibration again. */
    @Test
    fun calibrationDialogRebuiltAfterTheAppEndedIsShownAgain() {
        val cockpit = openCockpit()
        cockpit.requireView().findViewById<View>(R.id.btnMenu).performClick()
        TestApp.idle()
        TestApp.clickView(activity, "Calibrate")
        val state = Bundle()
        controller.pause().saveInstanceState(state).stop()
        // a new activity with the saved state and none of the old one's view models, as after the process ended
        val restored = Robolectric.buildActivity(DefaultActivity::class.java).setup(state).get()
        TestApp.idle()
        val calibration = TestApp.currentFragment(restored)!!.childFragmentManager
            .findFragmentByTag("CalibrationDialogFragment") as CalibrationDialogFragment
        assertEquals(View.GONE, calibration.requireView().findViewById<View>(R.id.btnStart).visibility)
    }

    /** With the streamer plan the livestream button asks the backend for the drone's stream; with no aircraft it doesn't run. */
    @Test
    fun livestreamWithoutAircraftLeavesTheCockpitOpen() {
        val cockpit = openCockpit(plan = "streamer")
        TestApp.idle(20)
        // A failure in the button's coroutine would end the app: here it is kept to fail the test.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            cockpit.requireView().findViewById<View>(R.id.btnStreaming).performClick()
            TestApp.idle(20)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(TestApp.currentFragment(activity) === cockpit)
        assertFalse(TestApp.koin<StreamingService>().isRunning.value!!)
    }

    /** A flight with waypoints: without an aircraft its mission can't be made; the cockpit says so and stays open. */
    @Test
    fun waypointMissionWithoutAircraftIsReportedAndTheCockpitStaysOpen() {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val cockpit = openCockpit { it.waypoints = mutableListOf(QuaviniaWaypoint(QuaviniaLocation(52.09, 5.12))) }
            TestApp.idle(40)
            assertEquals(emptyList<Throwable>(), crashes)
            assertTrue(TestApp.currentFragment(activity) === cockpit)
            assertEquals(activity.getString(R.string.dji_error_download_waypoint_mission), ShadowToast.getTextOfLatestToast()?.toString())
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun checklistCompletedInFlightIsStored() {
        var checklistId = ""
        val cockpit = openCockpit(plan = "custom") { flight ->
            runBlocking {
                val checklists = TestApp.koin<ChecklistRepository>()
                checklistId = checklists.update(QuaviniaChecklist(name = "Pre-flight ${System.nanoTime()}"), flight.owner!!.id!!).data!!
                flight.checklists = mutableListOf(checklists.getId(checklistId).data!!)
            }
        }
        val name = TestApp.koin<FlightManager>().flight!!.checklists.first().name
        cockpit.requireView().findViewById<View>(R.id.btnChecklists).performClick()
        TestApp.idle()
        assertTrue(panel(cockpit) is DjiChecklistsFragment)
        assertTrue(activity.getString(R.string.dji_checklist_open) in TestApp.texts(activity))

        TestApp.clickView(activity, name)
        TestApp.click(activity, activity.getString(R.string.core_complete))
        TestApp.idle(20)
        assertTrue(activity.getString(R.string.dji_checklist_completed) in TestApp.texts(activity))
        val stored = runBlocking { TestApp.koin<FlightsService>().getFlight(flightId).data!! }
        assertTrue(stored.checklists.any { it.createdFrom == checklistId })
    }
}
