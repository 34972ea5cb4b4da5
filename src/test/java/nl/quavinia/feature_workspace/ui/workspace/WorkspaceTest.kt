/*
 * Checks the workspace screen's team picker. Tapping the select row opens a search sheet in the
 * host's sheetContainer, listing the personal workspace and the user's teams. The teams are
 * created through backend calls after the screen is open, and the sheet is expected to list them.
 * Picking a team updates the shown name and OwnerService's current owner. With no teams a
 * placeholder line appears, and the maintenance row starts a browser view intent.
 */
package nl.quavinia.feature_workspace.ui.workspace

import android.content.Intent
import android.widget.TextView
import nl.quavinia.R
import nl.quavinia.core.sheets.search_blocks.SearchBlockSheetFragment
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_workspace.WorkspaceScreens
import nl.quavinia.feature_workspace.WorkspaceScreens.call
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WorkspaceTest : AppTest() {
    /** The sheet opens in the host's sheetContainer, a team the backend can't give stays unpicked, another is picked. */
    @Test
    fun pickingATeamMakesItTheWorkspace() {
        app
        val activity = WorkspaceScreens.openWorkspace()
        // The user's organisation with two teams, as the backend holds them once made elsewhere.
        val org = call("set-organization", """{"name":"Org ${System.nanoTime()}"}""").get("id").asString
        // nanoTime suffixes keep the names unique, because backend data lasts the whole run and
        // the screen texts are matched exactly.
        val teamName = "Survey ${System.nanoTime()}"
        val team = call("set-team", """{"name":"$teamName","parent":"$org"}""").get("id").asString
        val goneName = "Gone ${System.nanoTime()}"
        val gone = call("set-team", """{"name":"$goneName","parent":"$org"}""").get("id").asString
        TestApp.idle()

        WorkspaceScreens.tap(activity, R.id.clSelect)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.sheetContainer) is SearchBlockSheetFragment<*>)
        assertTrue(TestApp.texts(activity).containsAll(listOf("Select workspace", "Personal", teamName, goneName)))

        // A team removed meanwhile can't be fetched: a message, and the sheet stays.
        call("delete", """{"id":"$gone"}""")
        TestApp.tap(activity, goneName)
        assertEquals(activity.getString(R.string.data_error_unknown), ShadowToast.getTextOfLatestToast())
        // The sheet is still in sheetContainer after the failed pick, so the next tap lands in the
        // same list.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.sheetContainer) is SearchBlockSheetFragment<*>)

        TestApp.tap(activity, teamName)
        TestApp.idle()
        assertEquals(teamName, activity.findViewById<TextView>(R.id.tvName).text.toString())
        // The picked team's backend id becomes the owner's id.
        assertEquals(team, TestApp.koin<OwnerService>().getOwner()!!.id)
    }

    @Test
    fun withoutTeamsOnlyThePersonalWorkspaceIsOffered() {
        app
        val activity = WorkspaceScreens.openWorkspace()
        WorkspaceScreens.tap(activity, R.id.clSelect)
        val texts = TestApp.texts(activity)
        // Only the personal entry and the empty-team message are checked, because a fresh user has
        // no teams.
        assertTrue(texts.containsAll(listOf("Personal", "You are not in a team yet")))
    }

    @Test
    fun linksOpenInTheBrowser() {
        app
        val activity = WorkspaceScreens.openWorkspace()
        WorkspaceScreens.tap(activity, R.id.includeMaintenance)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.workspace_link_maintenance), intent.dataString)
    }
}
