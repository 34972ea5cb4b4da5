/*
 * Tests the splash screen's start-up path: a version check against the REST server, then a
 * restored session or the login screen. One test lowers QuaviniaApiVersion.currentVersion to reach
 * the forced update screen and puts the value back in finally, so later tests see the real one.
 * The others stop ApiServer and either bind their own HTTP server on the loopback address to
 * answer with chosen versions, or leave the server down to show the connection error and start it
 * again before the retry.
 */
package nl.quavinia.feature_auth.ui.splash

import android.content.Intent
import android.view.View
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.models.api.QuaviniaApiVersion
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_auth.ui.login.LoginFragment
import nl.quavinia.feature_auth.ui.tour.TourFragment
import nl.quavinia.feature_auth.ui.update.UpdateFragment
import nl.quavinia.feature_auth.views.update_app.UpdateAppSheetFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.net.InetAddress
import java.net.InetSocketAddress

/** The splash screen checks the versions with the REST server, restores a session and routes the user. */
class SplashScreenTest : AppTest() {
    @Test
    fun storedSessionOpensTheAppAndNoSessionTheLogin() {
        app
        // signIn leaves a stored session, so launching the login activity skips the form and
        // starts DefaultActivity.
        TestApp.signIn()
        val restored = TestApp.launchLogin()
        assertEquals(DefaultActivity::class.java.name, shadowOf(restored).nextStartedActivity.component!!.className)

        // After the logout no session is stored, so the same launch stays on LoginFragment and
        // starts nothing.
        runBlocking { TestApp.koin<UserService>().logOut() }
        val signedOut = TestApp.launchLogin()
        assertTrue(TestApp.currentFragment(signedOut) is LoginFragment)
        assertNull(shadowOf(signedOut).nextStartedActivity)
    }

    @Test
    fun olderAppIsSentToTheForcedUpdateThatOpensTheDownloadPage() {
        app
        val version = QuaviniaApiVersion.currentVersion
        // Lowering currentVersion by one is enough for the splash to route to UpdateFragment;
        // finally restores the value whatever the assertions do.
        QuaviniaApiVersion.currentVersion = version - 1
        try {
            val activity = TestApp.launchAuth()
            val update = TestApp.currentFragment(activity)
            assertTrue(update is UpdateFragment)
            update!!.requireView().findViewById<View>(R.id.btnUpdate).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(app.getString(nl.quavinia.core.R.string.core_download_app_url), opened.dataString)
        } finally {
            QuaviniaApiVersion.currentVersion = version
        }
    }

    @Test
    fun newerOptionalVersionOffersTheUpdateSheetAndDismissGoesOn() {
        app
        // ApiServer is stopped first, so the handler below is the one that answers the version
        // requests.
        ApiServer.start().stop()
        // The REST server announcing a newer version the app may still skip.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0)
        server.createContext("/") { ex ->
            val v = if (ex.requestURI.path == "/version") QuaviniaApiVersion.currentVersion else QuaviniaApiVersion.appVersion
            val body = """{"current":${v + 1},"min":$v}""".toByteArray()
            // The body's length goes out with the headers before the body is written, and closing
            // the stream through use ends the exchange.
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = TestApp.launchAuth()
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<UpdateAppSheetFragment>().single()
            sheet.requireView().findViewById<View>(R.id.btnDismiss).performClick()
            TestApp.idle()
            assertTrue(TestApp.currentFragment(activity) is TourFragment)
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0)
        }
    }

    @Test
    fun unreachableServerShowsTheConnectionErrorAndATapRetries() {
        app
        // With the server stopped the version check fails, and the splash shows its status text
        // instead of moving on.
        ApiServer.start().stop()
        val activity = TestApp.launchLogin()
        val splash = TestApp.currentFragment(activity)!!
        assertTrue(splash is SplashScreenFragment)
        assertEquals(View.VISIBLE, splash.requireView().findViewById<View>(R.id.tvStatus).visibility)

        // The port is freed a moment after the stop.
        repeat(50) { if (runCatching { ApiServer.start() }.isFailure) Thread.sleep(100) }
        // The server is started again, with up to 50 tries 100 ms apart while the port is still
        // held. Tapping the splash view then repeats the check, which now reaches the login
        // screen.
        splash.requireView().performClick()
        TestApp.idle()
        assertTrue(TestApp.currentFragment(activity) is LoginFragment)
    }
}
