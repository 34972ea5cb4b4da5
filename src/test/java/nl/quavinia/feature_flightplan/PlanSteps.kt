package nl.quavinia.feature_flightplan

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowToast
import com.torvatec.based.backend.Backend
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.core.custom_views.QuaviniaButton
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanFragment
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity

/** Steps of the flight planning tests: a pilot with a plan, a drone in the library, a new plan from the map. */
object PlanSteps {
    /** Signs in a new user; with [plan] the backend gives them that paid plan first. */
    fun signIn(plan: String? = null): String {
        val email = TestApp.newEmail()
        val user = TestApp.signIn(email)
        if (plan != null) {
            Backend.instance("quavinia", "quavinia", "telia").setPlan(user.id!!, plan, System.currentTimeMillis() / 1000 + 86400)
            runBlocking { TestApp.koin<UserService>().login(email, TestApp.PASSWORD) }
            TestApp.idle()
        }
        return email
    }

    /** A drone stored in the user's library, as the assets tab stores it. */
    fun drone(name: String): QuaviniaDrone = runBlocking {
        val drones = TestApp.koin<DroneService>()
        val id = drones.update(QuaviniaDrone().apply { this.name = name }, TestApp.koin<OwnerService>().getOwner()?.id, null).data!!
        drones.getId(id).data!!
    }

    /** The main screen, then the airspace tab's "fly here" button: a new plan at the map's centre. */
    fun openNewPlan(): Pair<DefaultActivity, FlightplanFragment> {
        val activity = TestApp.launchMain()
        activity.findViewById<View>(R.id.btnFlyHere).performClick()
        TestApp.idle(40)
        return activity to TestApp.currentFragment(activity) as FlightplanFragment
    }

    /** The missions tab, then system Back; answers the screen reached (the main screen's own Back: the airspace tab). */
    fun backFromMissions(activity: DefaultActivity): Int {
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_missions
        TestApp.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        TestApp.idle()
        return TestApp.navController(activity).currentDestination!!.id
    }

    /** Clicks the view [id]; on a QuaviniaButton its inner button, which takes the clicks. */
    fun clickView(activity: DefaultActivity, id: Int, rounds: Int = 20) = clickIn(activity.window.decorView, id, rounds)

    /** Clicks the view [id] under [root] (a dialog's view, say). */
    fun clickIn(root: View, id: Int, rounds: Int = 20) {
        val view = root.findViewById<View>(id)
        (if (view is QuaviniaButton) view.findViewById(R.id.btn) else view).performClick()
        TestApp.idle(rounds)
    }

    /** Clicks the view showing [text] (a row of a list sheet, say) and lets the app answer. */
    fun clickText(activity: DefaultActivity, text: String, rounds: Int = 20) {
        TestApp.tap(activity, text)
        TestApp.idle(rounds)
    }

    /** Clicks the view showing [text] under [root] (a dialog's view, which TestApp's helpers leave out). */
    fun clickTextIn(root: View, text: String, rounds: Int = 20) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(root) ?: error("No view shows \"$text\"")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        TestApp.idle(rounds)
    }

    /** A tap (down, then up) at [x], [y] on [view], the map say. */
    fun touch(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        TestApp.idle()
    }

    /** Scrolls the plan's list to its tag field and types each tag and a space, which closes it. */
    fun typeTags(activity: DefaultActivity, vararg tags: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rvItems)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestApp.idle()
        val field = activity.findViewById<View>(R.id.tagInputView).findViewById<TextInputLayout>(R.id.textInputLayout).editText!!
        tags.forEach { field.setText("$it "); TestApp.idle() }
    }

    /** The text of the last toast shown. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
