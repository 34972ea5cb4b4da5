/*
 * Drives the auth activity through the onboarding tour in two tests. One pages straight to the
 * final tour page and taps its next button, then expects the login screen and a cleared
 * first-launch flag in AuthSharedService. The other grants location permissions up front and
 * recreates the activity, then taps the rules page's permission button and expects the pager at
 * index 1. Each UI action is followed by TestApp.idle before the state it changed is read.
 */
package nl.quavinia.feature_auth.ui.tour

import android.Manifest
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import nl.quavinia.R
import nl.quavinia.data.services.auth.AuthSharedService
import nl.quavinia.feature_auth.ui.login.LoginFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** On the first start the splash shows the tour; its last page leads to the login, and the tour is not shown again. */
class TourTest : AppTest() {
    @Test
    fun firstStartShowsTheTourWhoseLastPageLeadsToLogin() {
        // The bare reference is evaluated only for its getter's effect; its value is discarded.
        app
        val activity = TestApp.launchAuth()
        val tour = TestApp.currentFragment(activity)!!
        assertTrue(tour is TourFragment)
        val pager = tour.requireView().findViewById<ViewPager2>(R.id.pager)
        // Sets index 3 directly instead of swiping; single() below then needs exactly one
        // TourLogbookFragment among the pager's child fragments and throws on none or several.
        pager.currentItem = 3
        TestApp.idle()
        val last = tour.childFragmentManager.fragments.filterIsInstance<TourLogbookFragment>().single()
        last.requireView().findViewById<View>(R.id.btnNext).performClick()
        TestApp.idle()

        assertTrue(TestApp.currentFragment(activity) is LoginFragment)
        // The flag is read back from Koin's AuthSharedService rather than the UI, and
        // getFirstLaunch must now answer false.
        assertFalse(TestApp.koin<AuthSharedService>().getFirstLaunch())
    }

    /** The rules page, rebuilt by a rotation, still moves on once location is allowed. */
    @Test
    fun allowingLocationAfterARotationMovesToTheNextPage() {
        app
        // Granted before the activity is built, so location is already allowed when the rules
        // page's button is clicked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val controller = Robolectric.buildActivity(AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        TestApp.idle()
        // recreate() rebuilds the activity and its fragments as a rotation does, so the tour is
        // looked up again through controller.get() afterwards.
        controller.recreate()
        TestApp.idle()
        val tour = TestApp.currentFragment(controller.get()) as TourFragment
        tour.childFragmentManager.fragments.filterIsInstance<TourRulesFragment>().single()
            .requireView().findViewById<View>(R.id.btnLocationPermission).performClick()
        TestApp.idle()
        assertEquals(1, tour.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
    }
}
