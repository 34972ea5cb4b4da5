/*
 * Main signed-in activity that supplies its base class with a navigation graph, a menu and an
 * injected setup service, and on logout restarts the auth flow at the login screen.
 */
package nl.quavinia.ui

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import nl.quavinia.R
import nl.quavinia.api_app.activities.BaseDefaultActivity
import nl.quavinia.dji.services.DjiSetupService
import nl.quavinia.ui.auth.AuthActivity
import org.koin.android.ext.android.inject

class DefaultActivity : BaseDefaultActivity() {

    override val navGraphId: Int = R.navigation.nav_main

    override val menuId: Int = R.menu.menu_main

    private val djiSetupService: DjiSetupService by inject()

    override fun onDestroy() {
        // The local "STOP" broadcast goes out before super.onDestroy, so in-process receivers hear
        // it while the activity is still alive.
        val intent = Intent("STOP")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        super.onDestroy()
    }

    override fun setupDji() {
        djiSetupService.setup(this)
    }

    override fun returnToAuth() {
        log("User logged out, navigate to auth activity")
        val intent = Intent(this.baseContext, AuthActivity::class.java)
        // CLEAR_TASK together with NEW_TASK discards the current task, so Back cannot return to
        // the signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("requestScreen", "login")
        startActivity(intent)

        // Stop observing the current user from this activity
        userService.currentUser.removeObservers(this)
    }

}
