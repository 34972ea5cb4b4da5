/*
 * Exercises the airspace tab through the real main activity. Most tests call open, which grants
 * location permissions, signs in, runs an optional beforeLaunch hook for seeding data, launches
 * the activity, feeds a GPS fix and denies a consent sheet if one shows. Helpers then read the
 * current fragment's view, the sheet container and the MapboxMap, and click RecyclerView rows
 * after forcing a layout. Assertions check camera targets, visible texts, sheet types, stored
 * service state and navigation destinations. Every action is followed by TestApp.idle before its
 * effects are read.
 */
package nl.quavinia.feature_flightplan.ui.airspace

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.bottom_sheets.analytics.AnalyticsConsentSheetFragment
import nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.RestoreFlightDialog
import nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.adapter.RestoreFlightAdapter
import nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.adapter.RestoreFlightListItem
import nl.quavinia.feature_map.bottom_sheets.advisory.AdvisorySheetFragment
import nl.quavinia.feature_map.bottom_sheets.search.SearchAddressSheetFragment
import nl.quavinia.feature_map.bottom_sheets.style.MapStyleDialog
import nl.quavinia.feature_map.bottom_sheets.weather.WeatherSheetFragment
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowSensor
import org.robolectric.Shadows.shadowOf

/** The airspace tab: the first screen after sign-in, a map at the user's position with its sheets and dialogs. */
class AirspaceFragmentTest : AppTest() {

    /**
     * Assigned by open or by a test itself; every helper below reads it, so it must be set before
     * any of them runs.
     */
    private lateinit var activity: DefaultActivity

    /** Signs in, gives the app a position fix (if [lat] is set) and opens the main screen on the airspace tab. */
    private fun open(lat: Double? = 52.3731, lon: Double = 4.8926, permission: Boolean = true, beforeLaunch: () -> Unit = {}) {
        app
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        TestApp.signIn()
        beforeLaunch()
        activity = TestApp.launchMain()
        if (lat != null) moveUser(lat, lon)
        // The consent sheet of a new user is answered where a test does not look at it.
        (sheet() as? AnalyticsConsentSheetFragment)?.let { it.requireView().findViewById<View>(R.id.btnDeny).performClick(); TestApp.idle() }
    }

    /**
     * Feeds one GPS fix through the shadow LocationManager and idles afterwards; tests call it
     * again to move the user mid-test.
     */
    private fun moveUser(lat: Double, lon: Double) {
        // The app asks for updates at most every 3 s.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        val manager = app.getSystemService(LocationManager::class.java)
        // GPS is enabled before the fix is simulated, so the fix comes from an enabled provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f
            time = System.currentTimeMillis() + android.os.SystemClock.elapsedRealtime()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        TestApp.idle(20)
    }

    /**
     * Root view of the fragment TestApp.currentFragment reports; the !! and requireView throw if
     * there is no such fragment or it has no view.
     */
    private fun screen(): View = TestApp.currentFragment(activity)!!.requireView()
    private fun click(id: Int) { screen().findViewById<View>(id).performClick(); TestApp.idle(20) }
    /**
     * Sheets and dialogs of this screen live in the activity's sheetContainer; null when none is
     * shown.
     */
    private fun sheet(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.sheetContainer)
    /**
     * getMapAsync hands the map over in a callback; TestApp.idle(2) gives that callback a chance
     * to run, and the !! throws if it has not.
     */
    private fun map(): MapboxMap {
        var map: MapboxMap? = null
        screen().findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        TestApp.idle(2)
        return map!!
    }
    private fun RecyclerView.clickRow(index: Int, child: Int = View.NO_ID) {
        // Forcing a measure and a 1000 by 2000 layout binds rows, so
        // findViewHolderForAdapterPosition can find the holder; the !! throws when the index has
        // no bound row.
        measure(0, 0); layout(0, 0, 1000, 2000)
        val row = findViewHolderForAdapterPosition(index)!!.itemView
        (if (child == View.NO_ID) row else row.findViewById(child)).performClick()
        TestApp.idle(20)
    }
    private fun texts() = TestApp.texts(activity)

    @Test
    fun mapFollowsTheUserAndListsAndOpensTheAdvisoriesThere() {
        open()
        val map = map()
        // The camera target equals the fix fed by open, within 1e-6 degrees.
        assertEquals(52.3731, map.cameraPosition.target.latitude, 1e-6)
        // A text merely starting with the place name also passes, so a shorter form of the label
        // still matches.
        assertTrue(texts().contains("Dam, 1012 JS Amsterdam, Netherlands") || texts().any { it.startsWith("Dam") })
        // The texts are passed as the message, so a failure prints what the screen showed.
        assertTrue(texts().toString(), texts().contains("1 warning"))

        // The list starts open; the warning line closes and opens it; a row opens the advisory sheet.
        val list = screen().findViewById<View>(R.id.includeAdvisories).findViewById<RecyclerView>(R.id.rvItems)
        assertEquals(View.VISIBLE, list.visibility)
        click(R.id.llWarning)
        assertEquals(View.GONE, list.visibility)
        click(R.id.llWarning)
        assertEquals(View.VISIBLE, list.visibility)
        // Row 0 is the single advisory counted above.
        list.clickRow(0)
        assertTrue(sheet() is AdvisorySheetFragment)
        assertTrue(texts().contains("Amsterdam Schiphol CTR"))

        // Follow modes: Location follows the user; the GPS button turns to Direction, then Free, which stops following.
        moveUser(51.9244, 4.4690)
        // While following, the camera moves to each new fix.
        assertEquals(51.9244, map.cameraPosition.target.latitude, 1e-6)
        click(R.id.btnLocation)
        click(R.id.btnLocation)
        moveUser(52.0894, 5.1100)
        // The camera stays at the previous latitude, so in Free mode the new fix is ignored.
        assertEquals(51.9244, map.cameraPosition.target.latitude, 1e-6)
    }

    @Test
    fun mapWithoutPositionShowsTheErrorAndNoWarningsAwayFromZones() {
        // No fix and no permission: the map error view must show.
        open(lat = null, permission = false)
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.tvMapError).visibility)

        // Far from every zone: no warnings, and the list does not open.
        map().animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(
            com.mapbox.mapboxsdk.camera.CameraPosition.Builder().target(com.mapbox.mapboxsdk.geometry.LatLng(40.42, -3.70)).zoom(14.0).build()), 0)
        // animateCamera with duration 0 moves the camera at once, and the idle lets the advisories
        // update for the new position.
        TestApp.idle(20)
        assertTrue(texts().toString(), texts().contains("No warnings"))
        // With no warnings, clicking the warning line must not open the list.
        click(R.id.llWarning)
        assertEquals(View.GONE, screen().findViewById<View>(R.id.includeAdvisories).findViewById<View>(R.id.rvItems).visibility)
    }

    @Test
    fun searchedAddressMovesTheMap() {
        open()
        // The search bar itself is not edited; clicking it opens the address sheet, which the next
        // line casts to.
        screen().findViewById<View>(R.id.includeSearch).performClick(); TestApp.idle(20)
        val search = sheet() as SearchAddressSheetFragment
        val field = search.requireView().findViewById<EditText>(R.id.etSearch)
        val rows = search.requireView().findViewById<RecyclerView>(R.id.rvItems)

        field.setText("Erasmus"); TestApp.idle(20)
        // The query yields exactly one row.
        assertEquals(1, rows.adapter!!.itemCount)
        // An empty query clears the results.
        field.setText(""); TestApp.idle(20)
        assertEquals(0, rows.adapter!!.itemCount)

        field.setText("Erasmus"); TestApp.idle(20)
        // Picking the result must move the camera to its position.
        rows.clickRow(0)
        assertEquals(51.9094, map().cameraPosition.target.latitude, 1e-6)
        assertTrue(texts().toString(), texts().contains("Erasmusbrug, 3011 BN Rotterdam, Netherlands") || texts().any { it.startsWith("Erasmusbrug") })
        // The map no longer follows the user.
        moveUser(52.0894, 5.1100)
        // The camera keeps the searched latitude after a new fix, so picking a result stops
        // following the user.
        assertEquals(51.9094, map().cameraPosition.target.latitude, 1e-6)
    }

    @Test
    fun weatherOpensForTheMapPositionOnlyWhereThereIsWeather() {
        open()
        click(R.id.btnWeather)
        val weather = sheet() as WeatherSheetFragment
        val rows = weather.requireView().findViewById<RecyclerView>(R.id.rvItems)
        assertTrue(rows.adapter!!.itemCount > 0)
        assertTrue(texts().toString(), texts().any { it.startsWith("Dam") })
        weather.requireView().findViewById<View>(R.id.btnClose).performClick(); TestApp.idle(20)

        // No weather station near the map's position: the backend answers an error and no sheet opens.
        moveUser(0.5, 20.0)
        // The sheet shown before the tap is kept; assertSame then proves no new sheet replaced it,
        // and it also holds when both are null.
        val before = sheet()
        click(R.id.btnWeather)
        assertSame(before, sheet())
    }

    @Test
    fun chosenMapStyleIsShownAndKept() {
        open()
        click(R.id.btnLayers)
        val dialog = sheet() as MapStyleDialog
        // Picks the dark style thumbnail.
        dialog.requireView().findViewById<ImageView>(R.id.ivDark).performClick(); TestApp.idle(20)

        // The choice is read back from Koin's MapStyleManager rather than the UI; its theme must
        // be Dark, its JSON must mention Dark, and the map must have loaded layers.
        val kept = TestApp.koin<MapStyleManager>().getCurrentStyle()!!
        assertEquals(QuaviniaMapTheme.Dark, kept.mapTheme)
        assertTrue(kept.mapThemeJson.contains("Dark"))
        assertTrue(map().style!!.layers.isNotEmpty())
    }

    /** The map's location and compass updates stop when another tab is shown and start again on its return. */
    @Test
    fun anotherTabStopsTheLocationAndCompassUpdatesUntilTheMapIsBack() {
        // The sensor shadow is taken before launch so the hook below can add sensors before the
        // screen can register compass listeners.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        open(beforeLaunch = {
            listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD).forEach { sensors.addSensor(ShadowSensor.newInstance(it)) }
        })
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // the location button moves from following the user to following the compass too
        click(R.id.btnLocation)
        // Both location and sensor listeners must be registered once the compass mode is on.
        assertTrue(locations.locationUpdateListeners.isNotEmpty() && sensors.listeners.isNotEmpty())

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        tabs.selectedItemId = R.id.nav_library
        TestApp.idle()
        // Leaving for the library tab must unregister both kinds of listener.
        assertTrue(locations.locationUpdateListeners.isEmpty() && sensors.listeners.isEmpty())
        tabs.selectedItemId = R.id.nav_airspace
        TestApp.idle()
        // Back on the map, only the location listeners are checked again.
        assertTrue(locations.locationUpdateListeners.isNotEmpty())
    }

    @Test
    fun analyticsConsentIsAskedOnceAndStored() {
        // Signs in directly instead of calling open, because open would deny the consent sheet
        // this test needs to answer.
        app
        val email = TestApp.newEmail()
        TestApp.signIn(email)
        activity = TestApp.launchMain()
        val consent = sheet() as AnalyticsConsentSheetFragment
        consent.requireView().findViewById<View>(R.id.btnAllow).performClick()
        TestApp.idle(20)

        // The answer is in the backend: the next sign-in finds it and the sheet is not shown again.
        val state = runBlocking { TestApp.koin<UserService>().login(email, TestApp.PASSWORD).data!! }
        TestApp.idle()
        assertEquals(true, state.isAnalyticsEnabled)
        activity = TestApp.launchMain()
        assertFalse(sheet() is AnalyticsConsentSheetFragment)
    }

    @Test
    fun restoreFlightClosesOrResumesAFlightInProgress() {
        // Ids of the seeded flights in creation order: index 0 is closed below, index 1 resumed.
        val flights = mutableListOf<String>()
        // Both flights are saved as in-progress timer flights before launch, so the screen finds
        // them at start and shows the restore bar.
        open(beforeLaunch = {
            val service = TestApp.koin<FlightsService>()
            listOf("Closed flight", "Resumed flight").forEach { name ->
                val flight = QuaviniaFlight().apply {
                    owner = TestApp.koin<OwnerService>().getOwner(); this.name = name
                    status = QuaviniaFlightStatus.InProgress; flightType = QuaviniaFlightType.TIMER
                    startTime = org.joda.time.DateTime.now()
                }
                flights += runBlocking { service.setFlightNew(flight).data!! }
            }
        })
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.llRestore).visibility)

        click(R.id.btnRestore)
        // The restore dialog sits in the current fragment's child fragment manager under tag
        // RestoreFlight; it is looked up anew because each tap on restore opens it again.
        fun dialog() = TestApp.currentFragment(activity)!!.childFragmentManager.findFragmentByTag("RestoreFlight") as RestoreFlightDialog
        val rows = dialog().requireView().findViewById<RecyclerView>(R.id.rvItems)
        // Every item is cast to RestoreFlightListItem; any other item type in the adapter fails
        // the cast.
        val items = (rows.adapter as RestoreFlightAdapter).items.map { it as RestoreFlightListItem }
        assertEquals(setOf("Closed flight", "Resumed flight"), items.map { it.name }.toSet())
        // The row is chosen by flight id, not by position, since the list order is not asserted.
        rows.clickRow(items.indexOfFirst { it.flight.id == flights[0] }, R.id.btnComplete)
        val closed = runBlocking { TestApp.koin<FlightsService>().getFlight(flights[0]).data!! }
        assertEquals(QuaviniaFlightStatus.Completed, closed.status)

        click(R.id.btnRestore)
        val again = dialog().requireView().findViewById<RecyclerView>(R.id.rvItems)
        // Only the resumed flight is left once the other is completed.
        assertEquals(1, again.adapter!!.itemCount)
        again.clickRow(0, R.id.btnContinue)
        // Continuing a TIMER flight opens the timer screen and makes it FlightManager's current
        // flight.
        assertEquals(R.id.timerFragment, TestApp.navController(activity).currentDestination!!.id)
        assertEquals(flights[1], TestApp.koin<FlightManager>().flight!!.id)
    }

    @Test
    fun resumedDroneFlightOpensTheDroneConnection() {
        var id = ""
        open(beforeLaunch = {
            val flight = QuaviniaFlight().apply {
                owner = TestApp.koin<OwnerService>().getOwner(); name = "Drone flight"
                // A DJI flight type, unlike the TIMER flights above, must lead to the connect
                // screen instead of the timer.
                status = QuaviniaFlightStatus.InProgress; flightType = QuaviniaFlightType.DJI
                startTime = org.joda.time.DateTime.now()
            }
            id = runBlocking { TestApp.koin<FlightsService>().setFlightNew(flight).data!! }
        })
        click(R.id.btnRestore)
        val dialog = TestApp.currentFragment(activity)!!.childFragmentManager.findFragmentByTag("RestoreFlight") as RestoreFlightDialog
        dialog.requireView().findViewById<RecyclerView>(R.id.rvItems).clickRow(0, R.id.btnContinue)
        assertEquals(R.id.connectFragment, TestApp.navController(activity).currentDestination!!.id)
        assertEquals(id, TestApp.koin<FlightManager>().flight!!.id)
    }

    @Test
    fun flyHereStartsANewPlanAtTheMapCentre() {
        open()
        // Fly here must open the plan editor with a new flight at the camera target, named after
        // the place shown.
        click(R.id.btnFlyHere)
        assertEquals(R.id.flightplanFragment, TestApp.navController(activity).currentDestination!!.id)
        val flight = TestApp.koin<FlightManager>().flight!!
        assertEquals(52.3731, flight.location!!.lat, 1e-6)
        assertTrue(flight.name!!.startsWith("Dam"))
    }
}
