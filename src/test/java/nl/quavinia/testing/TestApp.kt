package nl.quavinia.testing

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.models.user.QuaviniaUserState
import nl.quavinia.data.services.user.UserService
import nl.quavinia.launch.AppLauncher
import nl.quavinia.ui.DefaultActivity
import nl.quavinia.ui.auth.AuthActivity
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import server.ApiServer
import java.time.Duration

/**
 * Base of the job tests: each test gets the manifest's application (which starts Koin), the host's network and the
 * stand-in REST server; Koin is stopped after it, as the next test starts the application again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application by lazy { TestApp.host() }

    @After
    fun stopApp() = stopKoin()
}

/** Starts and drives the app as a user reaches its screens. */
object TestApp {
    const val PASSWORD = "Pilot-pass-1"

    /** The host's part: the REST stand-in runs on this machine and the network is up. */
    fun host(): Application {
        // Another test run on this machine may hold the port: its stand-in answers the same REST calls.
        try { ApiServer.start() } catch (_: java.net.BindException) { }
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.connectNetwork(app)
        // A device creates the manifest's providers at start, Robolectric only on first use: Picasso's gives it its context.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.com.squareup.picasso")?.close()
        return app
    }

    /** A new address per call: the in-process backend keeps its users for the whole test run. */
    fun newEmail(): String = "pilot${System.nanoTime()}@example.com"

    inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /** Registers and signs in through the app's own UserService, as the sign-in screens do. */
    fun signIn(email: String = newEmail()): QuaviniaUserState = runBlocking {
        val users = koin<UserService>()
        users.register(email, PASSWORD)
        users.login(email, PASSWORD).data!!
    }.also { idle() }

    /** The launcher activity, created and shown. */
    fun launchAuth(): AuthActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent(app, AuthActivity::class.java)
        return Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The main screen, opened as the sign-in screens open it for a signed-in user. */
    fun launchMain(): DefaultActivity = Robolectric.buildActivity(DefaultActivity::class.java).setup().get().also { idle() }

    /** Lets the app's background calls answer and the main thread (views, Compose frames) catch up. */
    fun idle(rounds: Int = 10) = repeat(rounds) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * For screens whose endless loader animation never lets the main looper go idle (idle() does not return there):
     * runs the main looper's due tasks one at a time and moves the clock on by a frame when none is due, for at most
     * [span] of looper time and [maxTasks] tasks. At each frame of looper time (runOneTask also moves the clock on to
     * its task's time) the app's background calls get a moment, and it stops there once [until] holds.
     */
    fun step(span: Duration = Duration.ofMillis(500), maxTasks: Int = 5000, until: () -> Boolean = { false }) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + span.toMillis()
        var frame = SystemClock.uptimeMillis()
        var tasks = 0
        while (tasks < maxTasks && SystemClock.uptimeMillis() < end) {
            val next = looper.nextScheduledTaskTime
            if (next != Duration.ZERO && next.toMillis() <= SystemClock.uptimeMillis()) {
                looper.runOneTask()
                tasks++
            } else {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            }
            if (SystemClock.uptimeMillis() - frame >= 16) {
                frame = SystemClock.uptimeMillis()
                Thread.sleep(10)
                if (until()) return
            }
        }
    }

    /** A layout pass of the activity's Compose roots, so a list lays out the rows it was given since its last frame. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut(activity: FragmentActivity) =
        views(activity).filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }

    /** Answers the gallery picker the screen has opened with a small image, as the system picker does. */
    fun pickPhoto(activity: FragmentActivity) {
        val photo = java.io.File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        org.junit.Assert.assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
    }

    fun navController(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

    /** The fragment the navigation host shows now. */
    fun currentFragment(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Every text on screen: views' texts and Compose texts, in tree order. */
    fun texts(activity: FragmentActivity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is android.widget.TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is RootForTest) nodes(v).forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Clicks the shown view whose text is [text], or its nearest clickable parent (list rows). */
    fun clickView(activity: FragmentActivity, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View = find(activity.window.decorView) ?: error("No view shows '$text'")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Clicks the Compose element that shows [text] (or is described by it). */
    fun click(activity: FragmentActivity, text: String) {
        val node = composeNodes(activity).first { n -> labels(n).any { it == text } && n.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the Compose text field labelled or hinted [label]. */
    fun type(activity: FragmentActivity, label: String, value: String) {
        val node = composeNodes(activity).first { n -> labels(n).any { it == label } && n.config.contains(SemanticsActions.SetText) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Touches the middle of the Compose text [text] (for clickable texts, which offer no click action). */
    fun touch(activity: FragmentActivity, text: String) {
        val root = views(activity).filterIsInstance<RootForTest>().first { r -> nodes(r).any { n -> labels(n).any { it == text } } }
        val at = nodes(root).first { n -> labels(n).any { it == text } }.boundsInRoot.center
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            (root as View).dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + action * 50L, action, at.x, at.y, 0))
        }
        idle()
    }

    /** The launcher activity of a user who has seen the tour and is signed out: the login screen. */
    fun launchLogin(): AuthActivity {
        koin<nl.quavinia.data.services.auth.AuthSharedService>().putFirstLaunch(false)
        return launchAuth().also { a ->
            // The splash waits for the version check, which takes longer on the run's first call.
            // It stays when it opens the app or shows the connection error.
            repeat(100) {
                val splash = currentFragment(a) as? nl.quavinia.feature_auth.ui.splash.SplashScreenFragment ?: return@also
                if (shadowOf(a).peekNextStartedActivity() != null ||
                    splash.view?.findViewById<View>(R.id.tvStatus)?.visibility == View.VISIBLE) return@also
                idle(1)
            }
        }
    }

    /** Clicks the visible view that shows [text], or its nearest clickable parent (view screens and lists). */
    fun tap(activity: FragmentActivity, text: String) {
        var v: View? = views(activity).first { it is android.widget.TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Types [value] into the visible text field hinted [hint] (its own hint or its TextInputLayout's). */
    fun fill(activity: FragmentActivity, hint: String, value: String) {
        val field = views(activity).filterIsInstance<android.widget.EditText>().first {
            it.hint?.toString() == hint ||
                (it.parent?.parent as? com.google.android.material.textfield.TextInputLayout)?.hint?.toString() == hint
        }
        field.setText(value)
        idle()
    }

    /** The visible views of the activity's own window (dialogs in their own windows are left out). */
    fun views(activity: FragmentActivity): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun labels(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** The Compose semantics nodes on screen, in tree order. */
    fun composeNodes(activity: FragmentActivity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is RootForTest) out += nodes(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun nodes(root: RootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }
}
