/*
 * Starts the test API server and checks that the application object is QuaviniaApplication, then
 * connects the launcher's network. It then checks that the package's launch intent names
 * AuthActivity, builds that activity through create and start, and expects its nav host to show
 * the splash destination with SplashScreenFragment as the primary fragment.
 */
package nl.quavinia

import androidx.navigation.fragment.NavHostFragment
import nl.quavinia.feature_auth.ui.splash.SplashScreenFragment
import nl.quavinia.launch.AppLauncher
import nl.quavinia.ui.auth.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/** The app starts as the manifest says: its application, then the launcher activity with the splash screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Stops the global Koin context after each test, so a later application start in this JVM does
     * not find one still running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationStartsAndLauncherShowsTheSplashScreen() {
        ApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is QuaviniaApplication)
        AppLauncher.connectNetwork(app)
        // The !! fails the test if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(AuthActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(AuthActivity::class.java, launch).create().start().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.splashScreenFragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashScreenFragment)
    }
}
