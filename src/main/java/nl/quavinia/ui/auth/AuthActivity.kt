package nl.quavinia.ui.auth

import android.content.Intent
import nl.quavinia.api_app.activities.BaseAuthActivity
import nl.quavinia.ui.DefaultActivity

class AuthActivity : BaseAuthActivity() {

    override fun openDefaultActivity() {
        val intent = Intent(this.baseContext, DefaultActivity::class.java)
        // Clears the auth task so Back from the main screen does not return to login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    // singleTask: the SSO redirect reaches the open activity here; the sign-in screens read it on resume.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
