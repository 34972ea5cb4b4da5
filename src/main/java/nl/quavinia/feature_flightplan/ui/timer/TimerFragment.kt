/*
 * Drives the in-flight timer screen on top of the shared map fragment. It shows the running
 * duration, the flight's checklists, a log button and a way to open a DJI app. initViews wires the
 * clicks to TimerViewModel and starts it with init. bindViews then collects its one-off uiEvents,
 * its uiState and its map draw events, and turns them into navigation, dialogs, zooms and toasts.
 * The view model is also told to resume each time the fragment resumes.
 */
package nl.quavinia.feature_flightplan.ui.timer

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.compose.bottom_sheets.complete_checklist.CompleteChecklistSheetFragment
import nl.quavinia.core.custom_views.dialogs.abort_flight.AbortFlightDialog
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.dji_package.DjiPackage
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FragmentTimerBinding
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanAdapter
import nl.quavinia.feature_flightplan.ui.timer.open_dji.OpenDjiDialog
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.feature_map.service.draw.MapDrawEvents
import nl.quavinia.feature_map.ui.QuaviniaMapFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimerFragment : QuaviniaMapFragment(R.layout.fragment_timer) {
    override val viewModel: TimerViewModel by viewModel()
    override var gpsBtnView: ImageView? = null

    private val binding by viewBinding<FragmentTimerBinding>(CreateMethod.BIND)
    private val defaultViewModel by activityViewModel<DefaultViewModel>()
    private val args by navArgs<TimerFragmentArgs>()

    /**
     * Only checklist items react to clicks, opening them through the view model; the file, tag and
     * focus callbacks do nothing on this screen.
     */
    private val adapter = FlightplanAdapter(
        onItemClickListener = { item, _ ->
            if (item is QuaviniaChecklist) viewModel.openChecklist(item)
        },
        onFileClickedListener = {},
        onTagInputChangedListener = {},
        clearFocus = {},
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map view is assigned before calling super, so it is already in place while the base
        // class's onViewCreated runs.
        mapView = binding.mapView
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        containerViewId = binding.sheetContainer.id
        // Posts through the activity-scoped DefaultViewModel, so the toolbar is hidden
        // asynchronously rather than within this call.
        defaultViewModel.showToolbar.postValue(false)

        binding.rvChecklists.addItemDecoration(
            RecyclerViewMargin(requireContext().toPx(16).toInt())
        )
        binding.rvChecklists.adapter = adapter
        binding.btnLog.setOnClickListener {
            viewModel.logFlight()
        }

        binding.btnBack.setOnClickListener { viewModel.openAbortDialog() }
        binding.btnOpenDji.setOnClickListener { showOpenDjiDialog() }
        // The callback is bound to the view lifecycle and goes away with the view. The system back
        // press and btnBack both open the abort dialog instead of popping the stack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.openAbortDialog()
        }

        // shiftZoom is true only in landscape, and false if the activity is gone. String.toBoolean
        // gives true only for "true" in any letter case, so any other pilot2 value, such as "1",
        // yields false.
        viewModel.init(
            shiftZoom = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE,
            launchPilot2 = args.pilot2.toBoolean()
        )
        // Runs last, after containerViewId and the click handlers are set up.
        super.initViews()

    }

    /**
     * This screen ignores drawing, search, address, advisory and location-error callbacks from the
     * map base class.
     */
    override fun handleDrawMode(mode: DrawMode) = Unit

    override fun showSearchResults(list: List<SearchDescListItem<QuaviniaAddress>>) = Unit

    override fun showAddress(address: String) = Unit

    override fun showAdvisories(advisories: List<AdvisoriesListItem>, show: Boolean) = Unit

    override fun showLocationError(show: Boolean) = Unit

    override fun bindViews() {
        super.bindViews()
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Navigation.Pop -> popBack()
                is UIEvent.Navigation.QuaviniaDji -> {
                    // Fills the deeplink's {workflow} placeholder with the Timer workflow name, so
                    // the DJI connect screen knows which flow it was opened from.
                    findNavController().navigateWithDeeplink(getString(nl.quavinia.core.R.string.djiConnect_deeplink)
                        .replace("{workflow}", Workflow.Timer.name))
                }
                is UIEvent.Navigation.DjiApp -> openDjiApp(event.djiPackage)
                is UIEvent.Navigation.Flightplan -> {
                    findNavController().navigateWithDeeplink(
                        getString(nl.quavinia.core.R.string.flightplan_deeplink).replace(
                            "{mode}", FlightplanMode.View.name
                        )
                    )
                }
                is UIEvent.Zoom -> {
                    // If the map is not loaded yet, the location is stored on the camera manager
                    // to be applied after loading.
                    mapboxMap?.let {
                        zoomTo(it, event.location)
                    } ?: run { cameraManager.zoomToAfterLoad = event.location }

                }
                is UIEvent.OpenChecklist -> showChecklistDialog(event.checklist, event.flightStatus)
                is UIEvent.ShowDialog.Abort -> showAbortDialog()
                is UIEvent.Message -> showToast(event.messageRes)
                is UIEvent.StopSecure -> stopSecure()
            }
        }

        // Every state emission re-renders the loading indicator, the timer text and the whole
        // checklist list.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            handleLoadingState(state.isLoading)

            binding.tvDuration.text = state.timerText
            adapter.setItems(state.checklists)

        }

        // Launched in the view lifecycle scope, so collection stops when the view is destroyed;
        // only waypoint errors are surfaced, as a toast.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribeToMapDrawEvents().collect { events ->
                when (events) {
                    is MapDrawEvents.WaypointError -> {
                        showToast(nl.quavinia.core.R.string.core_invalid_waypoint_draw_error)
                    }
                }
            }
        }

        // Secure mode is prepared only when the view model reports it enabled; a StopSecure event
        // ends it.
        if (viewModel.isSecureEnabled()) prepareSecure()
    }

    override fun handleLoadingState(isLoading: Boolean) {
        super.handleLoadingState(isLoading)
        // The log button shows its own loading state so the user cannot trigger logging twice
        // while a request runs.
        binding.btnLog.setIsLoading(isLoading)
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    private fun popBack() {
        // Pops back to airspaceFragment and keeps it, since inclusive is false, removing every
        // screen above it.
        findNavController().popBackStack(R.id.airspaceFragment, false)
    }

    private fun showChecklistDialog(checklist: QuaviniaChecklist, flightStatus: QuaviniaFlightStatus?) {
        // The completion callback is a reference to the view model, so results go back through it
        // rather than through this fragment.
        defaultViewModel.showComposeSheet(
            CompleteChecklistSheetFragment.newInstance(
                checklist = checklist,
                flightStatus = flightStatus,
                onCompleteCallback = viewModel::onCompleteChecklist
            )
        )
    }


    /**
     * Lists the installed DJI apps and this app's own drone screen; a pick goes to the view model.
     */
    private fun showOpenDjiDialog() {
        OpenDjiDialog.newInstance { viewModel.onDjiPackageSelected(it) }
            .show(childFragmentManager, "OpenDji")
    }

    private fun openDjiApp(djiPackage: DjiPackage) {
        // Returns null when the package is not installed or has no launcher activity; that case
        // shows a toast naming the app.
        val intent = requireActivity().packageManager.getLaunchIntentForPackage(
            djiPackage.packageName
        )
        if (intent != null) {
            startActivity(intent)
        } else {
            showToast(getString(R.string.flightplan_timer_openDji_intent_failed_error, djiPackage.name))
        }
    }

    private fun showAbortDialog() {
        // The status picked in the dialog is passed to logFlight, unlike the log button, which
        // calls it with no arguments.
        AbortFlightDialog.newInstance { status -> viewModel.logFlight(status) }
            .show(childFragmentManager, "Abort dialog")
    }

}
