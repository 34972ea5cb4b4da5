/*
 * Shows the tour's location step. Its button asks for fine and coarse location together, and the
 * result callback calls onPermissionsGranted only when both are granted. The launcher is
 * registered while the fragment is built, and the click listener set in initViews launches it.
 */
package nl.quavinia.feature_auth.ui.tour

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION

import androidx.activity.result.contract.ActivityResultContracts

import by.kirich1409.viewbindingdelegate.viewBinding

import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.FragmentTourRulesBinding

/**
 * newInstance sets this callback; for a fragment rebuilt by the system through its no-arg
 * constructor, TourFragment sets it again.
 */
internal class TourRulesFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_tour_rules

    private val binding: FragmentTourRulesBinding by viewBinding()

    internal var onPermissionsGranted: (() -> Unit) = {}

    companion object {
        fun newInstance(onPermissionsGranted: (() -> Unit)) = TourRulesFragment().apply {
            this.onPermissionsGranted = onPermissionsGranted
        }
    }

    /**
     * This is a property initializer, so registration happens before the fragment starts, as the
     * Activity Result API requires.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The result maps each requested permission to whether it was granted. An empty map,
            // such as one from a cancelled request, is skipped. Fine granted with coarse denied
            // also skips the callback.
            if (it.count() > 1) {
                if (it[ACCESS_FINE_LOCATION] == true && it[ACCESS_COARSE_LOCATION] == true) {
                    onPermissionsGranted()
                }
            }
        }

    override fun initViews() {
        binding.btnLocationPermission.setOnClickListener {
            requestPermissionsViaActivityResult(
                permissionsLauncher,
                listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            )
        }
    }
}
