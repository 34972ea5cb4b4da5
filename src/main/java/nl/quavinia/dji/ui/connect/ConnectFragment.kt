/*
 * Shows the drone connection screen. On view setup it runs the DJI setup, resets the camera
 * manager and hides the toolbar, and it calls prepareSecure when the secure preference is on. It
 * then listens for drone state and moves to the flight screen with the same workflow argument the
 * first time a state reports a connection. A continue button does the same navigation without a
 * device when isDebugFlavor() is true. Back press returns to the airspace screen instead of the
 * previous entry.
 */
package nl.quavinia.dji.ui.connect

import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.SecurePrefsKeys
import nl.quavinia.dji.services.DjiSetupService
import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.dji.services.drone.DjiDroneService
import nl.quavinia.feature_dji.databinding.FragmentConnectBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ConnectFragment : BaseFragment() {
    override val layoutRes: Int = nl.quavinia.feature_dji.R.layout.fragment_connect

    private val djiDroneService: DjiDroneService by inject()

    private val binding by viewBinding(FragmentConnectBinding::bind)
    private val defaultViewModel: DefaultViewModel by activityViewModel()
    private val preferences: QuaviNiaSharedPrefs by inject()
    private val cameraManager: CameraManager by inject()
    private val djiSetupService: DjiSetupService by inject()

    /**
     * Set once the connect navigation fires and never cleared in this class, so later connected
     * states do not navigate again.
     */
    private var isConnected = false

    private val args: ConnectFragmentArgs by navArgs()
    override fun initViews() {
        djiSetupService.setup(requireContext())
        cameraManager.reset()
        binding.btnContinue.isVisible = isDebugFlavor()
        defaultViewModel.showToolbar.postValue(false)

        val secureMode =
            preferences.getValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.IsEnabled, false)!!
        if (secureMode) {
            prepareSecure()
        }

        // Passing viewLifecycleOwner removes this callback when the view is destroyed, so it
        // cannot outlive the screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressed = {
            popBack()
        })
    }

    private fun popBack() {
        // Pops every entry above airspaceFragment; false keeps airspaceFragment itself on the
        // stack as the visible screen.
        findNavController().popBackStack(
            nl.quavinia.feature_flightplan.R.id.airspaceFragment,
            false
        )
    }

    override fun bindViews() {
        djiDroneService.listenForState()
        djiDroneService.subscribeToState().collectWithLifecycle(viewLifecycleOwner) { state ->
            // navigate to flight view when drone is connected
            if (state.isConnected && !isConnected) {
                // Set before navigating so that a second connected emission, arriving before the
                // screen leaves, is ignored; without it each connected state would push another
                // flight screen.
                isConnected = true
                findNavController().navigate(
                    ConnectFragmentDirections.actionConnectFragmentToFlightFragment(
                        workflow = args.workflow
                    )
                )
            }
        }

        // in debug mode, we can navigate without a real device using this button
        binding.btnContinue.setOnClickListener {
            findNavController().navigate(
                ConnectFragmentDirections.actionConnectFragmentToFlightFragment(
                    workflow = args.workflow
                )
            )
        }
    }
}
