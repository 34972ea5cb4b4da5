/*
 * Hosts the shared screen shell for subclasses: it builds the layout, installs the subclass's
 * navigation graph and menu, and reacts to state from a view model and the user service.
 * Subclasses provide the graph and menu resources and decide what returning to authentication
 * means. Toolbar visibility comes from the view model's showToolbar, sheets and nav selection come
 * from its uiEvents flow, and a null current user triggers returnToAuth. Bottom and side
 * navigation both route item taps through one handler so they behave the same.
 */
package nl.quavinia.api_app.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import java.io.File
import kotlinx.coroutines.launch
import nl.quavinia.api_app.R
import nl.quavinia.api_app.databinding.ApiAppActivityDefaultBinding
import nl.quavinia.core.compose.bottom_sheets.BaseComposeSheetFragment
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.ui_defaults.BaseActivity
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.core.viewmodels.default_activity.UIEvent
import nl.quavinia.data.services.user.UserService
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseDefaultActivity : BaseActivity() {
	private val defaultViewModel: DefaultViewModel by viewModel()
	private lateinit var binding: ApiAppActivityDefaultBinding
	private lateinit var navController: NavController
	protected val userService: UserService by inject()

	protected abstract fun setupDji()
	protected abstract fun returnToAuth()
	protected abstract val navGraphId: Int
	protected abstract val menuId: Int

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ApiAppActivityDefaultBinding.inflate(layoutInflater)
		// Fullscreen is requested on the window before setContentView installs the inflated
		// layout.
		window?.setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		)

		// The log button is hidden, but its click listener is still wired, so making it visible
		// enables sharing logs.
		binding.btnLog.visibility = View.GONE

		binding.btnLog.setOnClickListener {
			shareLogs()
		}

		setContentView(binding.root)
		// The graph has to be inflated from navGraphId and assigned before the nav views below
		// bind to this controller.
		val navHostFragment =
			supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
		val graph =
			navHostFragment.navController.navInflater.inflate(navGraphId)
		navHostFragment.navController.graph = graph
		navController = navHostFragment.navController


		// Either nav view may be missing from the current layout, hence the safe calls; the menu
		// is cleared before inflating menuId so it holds only the subclass's items. Setting the
		// item listener after setupWithNavController replaces the listener that setup installed.
		binding.bottomNav?.menu?.clear()
		binding.bottomNav?.inflateMenu(menuId)
		binding.bottomNav?.setupWithNavController(navController)
		binding.bottomNav?.setOnItemSelectedListener { item -> handleNavItemSelection(item) }

		binding.sideNav?.menu?.clear()
		binding.sideNav?.inflateMenu(menuId)
		binding.sideNav?.setupWithNavController(navController)
		binding.sideNav?.setOnItemSelectedListener { item -> handleNavItemSelection(item) }

		defaultViewModel.showToolbar.observe(this) {
			if (it) {
				binding.bottomNav?.visibility = View.VISIBLE
				binding.sideNav?.visibility = View.VISIBLE
			} else {
				binding.bottomNav?.visibility = View.GONE
				binding.sideNav?.visibility = View.GONE
			}
		}
		// On a null user, returnToAuth runs and analytics handling is still launched, with null
		// passed as the flag.
		userService.currentUser.observe(this){ it ->
			if (it == null)
			{
				returnToAuth()
			}

			this.lifecycleScope.launch {
				userService.handleUserAnalytics(it?.isAnalyticsEnabled)
			}
		}


		// CloseSheetFragment removes the last fragment in the manager's list only when it is a
		// sheet; otherwise it does nothing.
		defaultViewModel.uiEvents.collectWithLifecycle(this) { event ->
			when(event) {
				is UIEvent.OpenSheetFragment -> showSheetFragment(event.fragment, event.container ?: R.id.sheetContainer)
				is UIEvent.SelectBottomNavItem -> setBottomNavSelectedItem(event.destinationId)
				is UIEvent.CloseSheetFragment -> {
					val fragmentManager = supportFragmentManager
					val fragments = fragmentManager.fragments
					if (fragments.isNotEmpty()) {
						val transaction = fragmentManager.beginTransaction()
						val topFragment = fragments.last()
						if (topFragment is BaseSheetFragment || topFragment is BaseComposeSheetFragment) {
							transaction.remove(topFragment)
							transaction.commit()
						}
					}
				}
				is UIEvent.OpenComposeSheetFragment -> showComposeSheetFragment(event.fragment, event.container ?: R.id.sheetContainer)
			}

		}

	}

	/**
	 * For a mapped item, the back stack is popped to the mapped destination and the controller
	 * then navigates using the menu item's id. For example, tapping nav_library while on
	 * assetsFragment pops to libraryFragment and then navigates with nav_library. Unmapped items
	 * use the default NavigationUI handling. Returning true marks the item as selected in every
	 * case.
	 */
	private fun handleNavItemSelection(item: MenuItem): Boolean {
		// Map navigation item IDs to their destination IDs
		val destinationMap = hashMapOf(
			// Library
			nl.quavinia.feature_library.R.id.nav_assets to nl.quavinia.feature_library.R.id.assetsFragment,
			nl.quavinia.feature_library.R.id.nav_library to nl.quavinia.feature_library.R.id.libraryFragment,
			// Workspace
			nl.quavinia.feature_workspace.R.id.nav_workspace to nl.quavinia.feature_workspace.R.id.workspaceFragment,
			// Flightplan
			nl.quavinia.feature_flightplan.R.id.nav_airspace to nl.quavinia.feature_flightplan.R.id.airspaceFragment,
			nl.quavinia.feature_flightplan.R.id.nav_missions to nl.quavinia.feature_flightplan.R.id.missionsFragment
		)

		val destinationId = destinationMap[item.itemId]

		if (destinationId != null) {
			val currentDestinationId = navController.currentDestination?.id
			if (currentDestinationId != destinationId) {
				// Pop the back stack down to the selected destination
				navController.popBackStack(destinationId, false)
				// Navigate to the selected item
				navController.navigate(item.itemId)
			}
		} else {
			// In case the item ID isn't mapped, default to standard navigation behavior
			NavigationUI.onNavDestinationSelected(item, navController)
		}

		return true
	}

	/**
	 * The destination id is applied as the selected menu item id on both nav views.
	 */
	private fun setBottomNavSelectedItem(destinationId: Int) {
		binding.bottomNav?.selectedItemId = destinationId
		binding.sideNav?.selectedItemId = destinationId
	}

	override fun onDestroy() {
		// A local "STOP" broadcast goes out before super.onDestroy, while the context is still
		// usable.
		val intent = Intent("STOP")
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
		super.onDestroy()
	}

	private fun shareLogs() {
		// Shares logs.txt from the app's external files directory through a FileProvider with the
		// authority "$packageName.provider", and grants read access to the receiving app.
		val output = File(getExternalFilesDir(null), "logs.txt")
		val outputUri = FileProvider.getUriForFile(this, "$packageName.provider", output)
		val share = Intent()
		share.action = Intent.ACTION_SEND
		share.putExtra(Intent.EXTRA_STREAM, outputUri)
		share.type = "text/plain"
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		startActivity(Intent.createChooser(share, null))
	}
}
