package nl.quavinia.feature_workspace.ui.inbox

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import nl.quavinia.R
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.feature_workspace.WorkspaceScreens.call
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import nl.quavinia.ui.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class InboxTest : AppTest() {
    private lateinit var activity: DefaultActivity

    @After
    fun leaveScreen() {
        if (::activity.isInitialized) WorkspaceScreens.leave(activity)
    }

    /** Stores an unread notification for the signed-in user, as the server does, and answers its id. */
    private fun notify(title: String, extra: String = ""): String {
        val me = TestApp.koin<UserService>().getCurrentUser().id
        return call("set-notification", """{"parent":"$me","title":"$title","body":"About $title","read":false$extra}""")
            .get("id").asString
    }

    private fun badge(): TextView? = activity.findViewById(R.id.tvNotificationsCount)

    /** Opens the inbox and steps it until its list shows [title]: the first load waits for the backend, then 300 ms. */
    private fun openInbox(title: String) {
        activity.findViewById<View>(R.id.btnInbox).performClick()
        TestApp.step(Duration.ofSeconds(5)) { TestApp.layOut(activity); title in TestApp.texts(activity) }
        assertTrue(TestApp.currentFragment(activity) is InboxFragment)
    }

    /** The badge counts the unread notifications; the inbox lists them and marks them read, and the badge goes. */
    @Test
    fun openingTheInboxReadsItsNotifications() {
        app
        activity = WorkspaceScreens.openWorkspace()
        val titles = (1..3).map { "Notice $it" }
        val ids = titles.map { notify(it) }
        TestApp.idle()
        assertEquals(View.VISIBLE, badge()!!.visibility)
        assertEquals("3", badge()!!.text.toString())

        openInbox("Notice 3")
        assertTrue(TestApp.texts(activity).containsAll(titles + "About Notice 1"))
        ids.forEach { assertTrue(call("query-notification", """{"id":"$it"}""").get("read").asBoolean) }

        // back on the workspace tab with the top bar's arrow
        WorkspaceScreens.press(WorkspaceScreens.icons(activity).first())
        TestApp.step { badge()?.visibility == View.GONE }
        assertEquals(View.GONE, badge()!!.visibility)
    }

    /** An organisation's invitation offers Accept, which makes the user a member there. */
    @Test
    fun acceptingAnInvitationJoinsTheOrganisation() {
        app
        val email = TestApp.newEmail()
        runBlocking { TestApp.koin<UserService>().register(email, TestApp.PASSWORD) }
        TestApp.signIn()
        val org = call("set-organization", """{"name":"Org ${System.nanoTime()}"}""").get("id").asString
        val member = call("invite-organizationMember", """{"parent":"$org","email":"$email"}""").get("id").asString
        activity = WorkspaceScreens.openWorkspace(email)
        notify("Join the org", ""","notificationType":"organizationInvite","asset":{"id":"$member"}""")

        openInbox("Join the org")
        WorkspaceScreens.press(activity, "Accept")
        TestApp.step { ShadowToast.shownToastCount() > 0 }
        assertEquals(activity.getString(R.string.workspace_inbox_invite_accepted), ShadowToast.getTextOfLatestToast())
        assertEquals("member", call("query-organization-member", """{"id":"$member"}""").get("status").asString)
    }
}
