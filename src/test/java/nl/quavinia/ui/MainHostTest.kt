/*
 * Checks the main activity's duties outside its tabs, each test signing in first. The log button
 * must start a chooser around an ACTION_SEND whose stream URI, read back through the content
 * resolver, gives logs.txt from the external files folder. Destroying DefaultActivity must send a
 * local "STOP" broadcast. Two deep links filled from their string resources must reach the flight
 * plan and connect screens with the filled value as their argument.
 */
package nl.quavinia.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import nl.quavinia.R
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.data.utils.Workflow
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The main screen's host duties besides its tabs (MainScreenTest): log sharing, "STOP", deep links. */
class MainHostTest : AppTest() {
    @Test
    fun logButtonSharesTheLogFileThroughTheProvider() {
        app
        TestApp.signIn()
        val activity = TestApp.launchMain()
        activity.findViewById<View>(R.id.btnLog).performClick()

        // nextStartedActivity returns the intent the click started, so the share intent can only
        // be reached inside the chooser's EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://nl.quavinia.provider/logs/logs.txt", uri.toString())
        // The app's own log file (FileLoggingTree) is what the provider hands out.
        val log = File(activity.getExternalFilesDir(null), "logs.txt")
        assertTrue(log.exists())
        // Comparing the file's text with what the resolver streams proves that the provider maps
        // logs/logs.txt to this very file, not only that the URI has the right form.
        assertEquals(log.readText(), activity.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    @Test
    fun closingTheMainScreenBroadcastsStop() {
        app
        TestApp.signIn()
        var stops = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { stops++ }
        }, IntentFilter("STOP"))
        Robolectric.buildActivity(DefaultActivity::class.java).setup().pause().stop().destroy()
        // LocalBroadcastManager delivers sendBroadcast later through the main thread's handler, so
        // the count is read only after idling; stops > 0 also accepts more than one STOP.
        TestApp.idle()
        assertTrue(stops > 0)
    }

    @Test
    fun deepLinksOpenTheFlightPlanAndDroneScreens() {
        app
        TestApp.signIn()
        val activity = TestApp.launchMain()
        val nav = TestApp.navController(activity)
        // The resource holds a {mode} placeholder; filling it with FlightplanMode.New's name, New,
        // must come back as the destination's mode argument.
        nav.navigateWithDeeplink(activity.getString(R.string.flightplan_deeplink).replace("{mode}", FlightplanMode.New.name))
        TestApp.idle()
        assertEquals(R.id.flightplanFragment, nav.currentDestination!!.id)
        assertEquals(FlightplanMode.New.name, nav.currentBackStackEntry!!.arguments!!.getString("mode"))

        nav.navigateWithDeeplink(activity.getString(R.string.djiConnect_deeplink).replace("{workflow}", Workflow.Timer.name))
        TestApp.idle()
        assertEquals(R.id.connectFragment, nav.currentDestination!!.id)
        assertEquals(Workflow.Timer.name, nav.currentBackStackEntry!!.arguments!!.getString("workflow"))
    }
}
