/*
 * Shows a DJI settings panel: a recycler list of setting blocks and a tab layout, both fed by
 * DjiSettingsViewModel. Clicks on list rows and tabs go to the view model. The view model's flows
 * then update the list items, the selected tab and a progress overlay. One-off events from the
 * view model open calibration dialogs, open an RTK connection dialog drawn in a Compose view, or
 * show toasts.
 */
package nl.quavinia.dji.ui.settings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.dji.ui.calibration.CalibrationDialogFragment
import nl.quavinia.dji.ui.calibration.CalibrationType
import nl.quavinia.dji.ui.rtk.RTKConnectionDialogFragment
import nl.quavinia.dji.ui.rtk.RTKConnectionViewModel
import nl.quavinia.dji.ui.settings.adapter.DjiSettingsBlockAdapter
import nl.quavinia.dji.ui.settings.model.DjiSettingsEvent
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.FragmentDjiSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DjiSettingsFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_dji_settings
    private val viewModel by viewModel<DjiSettingsViewModel>()
    private val binding by viewBinding<FragmentDjiSettingsBinding>(CreateMethod.BIND)

    /**
     * Built when the fragment is constructed, before any view exists; every row event is passed
     * straight to the view model.
     */
    private val adapter = DjiSettingsBlockAdapter(onEvent = { event ->
        viewModel.onDjiSettingsEvent(event)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            initViews(this)
            bindViews(this)
        }
    }

    private fun initViews(binding: FragmentDjiSettingsBinding) = with(binding) {
        rvItems.adapter = adapter

        // A click outside the content pops the parent fragment manager's back stack.
        outsideView.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        settingsTabLayout.setOnTabClickListener { tab ->
            viewModel.onSettingsTabSelected(tab)
        }
    }

    private fun bindViews(binding: FragmentDjiSettingsBinding) {
        viewModel.currentSettings.collectWithLifecycle(this) {
            adapter.setItems(it)
        }

        viewModel.currentSettingsTab.collectWithLifecycle(this) {
            binding.settingsTabLayout.selectTab(it)
        }

        // One-off events; any event type not listed falls to the empty else branch and is ignored.
        viewModel.eventFlow.collectWithLifecycle(this) { event ->
            when (event) {
                DjiSettingsEvent.OpenCompassCalibrationDialog -> {
                    openCalibrationDialogFragment(CalibrationType.Compass)
                }
                DjiSettingsEvent.OpenGimbalCalibrationDialog -> {
                    openCalibrationDialogFragment(CalibrationType.Gimbal)
                }
                DjiSettingsEvent.OpenImuCalibrationDialog -> {
                    openCalibrationDialogFragment(CalibrationType.IMU)
                }
                is DjiSettingsEvent.Message -> {
                    showToast(event.msgResId)
                }
                DjiSettingsEvent.OpenRTKConnectionDialog -> {
                    openRTKConnectionDialogFragment()
                }
                else -> {}
            }
        }

        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        viewModel.loadingState.collectWithLifecycle(this) { isLoading ->
            binding.progressLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun openCalibrationDialogFragment(calibrationType: CalibrationType) {
        // Each event shows a fresh dialog instance under the same fixed tag in the parent fragment
        // manager.
        CalibrationDialogFragment.newInstance(calibrationType).show(parentFragmentManager, "CalibrationDialogFragment")
    }

    private fun openRTKConnectionDialogFragment() {
        // The RTK dialog is a composable drawn into composeView inside this fragment's layout, not
        // a separately shown fragment.
        binding.composeView.apply {
            // A lazy fragment-scoped delegate, resolved only when the composition first reads it.
            val rtkConnectionViewModel: RTKConnectionViewModel by viewModel()
            // Ties the composition's disposal to the destruction of the view tree's lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Remembered within this composition and starting true, so the dialog appears at
                // once; calling this method again sets new content and starts from true again.
                var showDialog by remember { mutableStateOf(true) }
                if (showDialog) {
                    // On dismiss, the dialog is hidden and the parent back stack is popped. The
                    // compose view's content is then replaced with an empty composition, so the
                    // dialog's composition is discarded.
                    RTKConnectionDialogFragment(
                        viewModel = rtkConnectionViewModel,
                        onDismiss = {
                            showDialog = false
                            parentFragmentManager.popBackStack()
                            this@apply.setContent {
                                // Do nothing
                            }
                        },
                        onConnectionResult = { message ->
                            showToast(message)
                        }
                    )
                }
            }
        }
    }
}
