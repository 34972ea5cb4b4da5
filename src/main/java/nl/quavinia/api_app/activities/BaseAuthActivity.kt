/*
 * The base screen for authentication: it shows the auth layout and turns view-model events into
 * navigation, browser launches and sheet changes. In onCreate, the content view is set first, then
 * the event collectors are launched, and only then is an SSO logout requested; its SSOLogout event
 * opens the logout URL in a browser. The auth flow's App event hands control to
 * openDefaultActivity, which subclasses supply. The shared UI event stream opens sheets and closes
 * them.
 */
package nl.quavinia.api_app.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.ui_defaults.BaseActivity
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.core.viewmodels.default_activity.UIEvent
import nl.quavinia.feature_auth.databinding.ActivityAuthBinding
import nl.quavinia.feature_auth.ui.AuthEvent
import nl.quavinia.feature_auth.ui.AuthViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

abstract class BaseAuthActivity : BaseActivity() {

    private lateinit var binding: ActivityAuthBinding

    /**
     * This is protected so subclasses can send UI events through the same view model that this
     * class listens to.
     */
    protected val defaultViewModel: DefaultViewModel by viewModel()
    private val viewModel: AuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindViews()
        // This runs after the collectors are launched, so the SSOLogout event it can trigger is
        // handled by bindViews.
        viewModel.ssoLogout()
    }

    private fun initViews() {
        binding = ActivityAuthBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }

    private fun bindViews() {

        lifecycleScope.launch {
            // With collectLatest, a new event cancels a handler that is still running for the
            // previous one.
            viewModel.subscribeToEvents().collectLatest { event ->
                when (event) {
                    is AuthEvent.Navigation.App -> {
                        Timber.i("User logged in, navigate to app")
                        openDefaultActivity()
                    }

                    is AuthEvent.Navigation.SSOLogout -> {
                        openBrowserForSSOLogout()
                    }
                }
            }
        }

        collectWithLifecycle(defaultViewModel.uiEvents, this) { event ->

            when (event) {
                is UIEvent.CloseSheetFragment -> {
                    // This removes every BaseSheetFragment in one transaction, and other fragments
                    // stay in place. The transaction is committed whenever any fragment exists,
                    // even if none of them is a sheet.
                    val fragmentList = supportFragmentManager.fragments
                    if (fragmentList.isNotEmpty()) {
                        val transaction = supportFragmentManager.beginTransaction()
                        fragmentList.forEach { fragment ->
                            if (fragment is BaseSheetFragment) {
                                transaction.remove(fragment)
                            }
                        }
                        transaction.commit()
                    }
                }

                is UIEvent.SelectBottomNavItem -> {
                }

                is UIEvent.OpenSheetFragment -> {
                    // Plain sheets go into the auth module's container. Compose sheets use the
                    // event's container, or the app module's container when the event gives none.
                    showSheetFragment(
                        event.fragment,
                        nl.quavinia.feature_auth.R.id.sheetContainer,
                    )
                }

                is UIEvent.OpenComposeSheetFragment -> {
                    showComposeSheetFragment(
                        event.fragment,
                        event.container ?: nl.quavinia.api_app.R.id.sheetContainer,
                    )
                }
            }
        }
    }

    internal fun openBrowserForSSOLogout() {
        val url = getString(nl.quavinia.core.R.string.core_sso_logout_url)
        // ACTION_VIEW passes the configured URL to whichever app handles it; startActivity throws
        // ActivityNotFoundException if no app can.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    /**
     * Each subclass chooses the screen to open after a successful login.
     */
    abstract fun openDefaultActivity()
}
