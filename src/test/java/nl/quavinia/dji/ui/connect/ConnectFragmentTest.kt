package nl.quavinia.dji.ui.connect

import nl.quavinia.R
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.dji.services.drone.DjiDroneService
import nl.quavinia.dji.ui.flight.Dji5FlightFragment
import nl.quavinia.feature_flightplan.PlanSteps
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The drone connect screen, opened from the main screen by the app's deep link, with no aircraft connected. */
class ConnectFragmentTest : AppTest() {
    @Test
    fun waitsForTheAircraftAndContinuesToTheCockpit() {
        app
        TestApp.signIn()
        val activity = TestApp.launchMain()
        val nav = TestApp.navController(activity)
        nav.navigateWithDeeplink(activity.getString(R.string.djiConnect_deeplink).replace("{workflow}", "Cockpit"))
        TestApp.idle()

        assertTrue(TestApp.currentFragment(activity) is ConnectFragment)
        assertTrue(activity.getString(R.string.dji_connect_waiting) in TestApp.texts(activity))
        // Registration ran and the drone service reports no aircraft: the screen stays.
        assertFalse(TestApp.koin<DjiDroneService>().subscribeToState().value.isConnected)
        TestApp.idle(40)
        assertEquals(R.id.connectFragment, nav.currentDestination!!.id)

        // The debug build's continue button opens the cockpit with the workflow argument.
        activity.findViewById<android.view.View>(R.id.btnContinue).performClick()
        TestApp.idle()
        val cockpit = TestApp.currentFragment(activity)
        assertTrue(cockpit is Dji5FlightFragment)
        assertEquals("Cockpit", cockpit!!.requireArguments().getString("workflow"))
    }

    @Test
    fun systemBackLeavesForTheAirspaceTabAndLaterBacksStillWork() {
        app
        TestApp.signIn()
        WorkspaceScreens.answerAnalytics()
        val activity = TestApp.launchMain()
        val nav = TestApp.navController(activity)
        nav.navigateWithDeeplink(activity.getString(R.string.djiConnect_deeplink).replace("{workflow}", "Cockpit"))
        TestApp.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.idle()
        assertEquals(R.id.airspaceFragment, nav.currentDestination!!.id)

        // The connect screen is gone: Back on the missions tab is the main screen's own, to the airspace tab.
        assertEquals(R.id.airspaceFragment, PlanSteps.backFromMissions(activity))
    }
}
