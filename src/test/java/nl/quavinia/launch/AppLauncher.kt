/*
 * Boots the app under Robolectric as a standalone program. main() starts ApiServer, runs launch()
 * through JUnitCore, prints any failure traces and exits with 0 or 1. launch() marks the network
 * online and resolves the launcher activity. It then drives the activity through its lifecycle,
 * dumps the view tree (Compose texts included) before and after the first network answers, and
 * writes a PNG screenshot of the decor view. TestApp.host() also calls connectNetwork(), so the
 * tests see an online device too.
 */
package nl.quavinia.launch

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app under Robolectric outside `mvn test` (README start command): main() starts the REST stand-in,
 * then runs this class through JUnitCore, which boots the manifest's application and launcher activity, prints
 * the view tree and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("APPLICATION: ${app.javaClass.name}")
        connectNetwork(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // If the launch intent names no component, the first activity that resolves for it is
        // used; first() throws when none does.
        val component = launch.component ?: app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
            .let { android.content.ComponentName(it.packageName, it.name) }
        println("LAUNCHER ACTIVITY: ${component.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out android.app.Activity>
        // Only create and start run here, so the screen is dumped before postCreate, resume and
        // visible.
        val controller = Robolectric.buildActivity(cls, launch.setComponent(component)).create().start()
        val activity = controller.get()
        val decor = activity.window.decorView
        println("SCREEN AT LAUNCH:")
        dump(decor, 0)
        controller.postCreate(null).resume().visible()
        // the app's first calls go to the stand-in servers on other threads: let their answers arrive
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        println("SCREEN AFTER START:")
        dump(decor, 0)
        // The path comes from the screenshot system property and defaults to
        // target/screenshot.png.
        val out = File(System.getProperty("screenshot", "target/screenshot.png"))
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out here.
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: ${out.absolutePath} ${bmp.width}x${bmp.height}")
    }

    private fun dump(v: View, depth: Int) {
        val text = when (v) {
            is TextView -> " text=\"${v.text}\""
            is ComposeView -> " compose=" + composeTexts(v)
            else -> ""
        }
        println("  ".repeat(depth) + v.javaClass.simpleName + text)
        // A ComposeView's children are not walked, because composeTexts already reported its
        // texts.
        if (v is ViewGroup && v !is ComposeView) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun composeTexts(v: ComposeView): List<String> {
        // The first child of a ComposeView is expected to be its RootForTest owner; if it is not,
        // no texts are reported.
        val owner = v.getChildAt(0) as? RootForTest ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach { walk(it) }
        }
        // Walking the unmerged tree reports each text on its own node rather than merged into a
        // parent.
        walk(owner.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    companion object {
        /** The host's part: this machine is online (the stand-in servers run on it), as the splash screen checks. */
        fun connectNetwork(app: Application) {
            val cm = app.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            ApiServer.start()
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
