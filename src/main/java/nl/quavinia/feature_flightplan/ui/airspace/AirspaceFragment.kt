/*
 * Runs the airspace map screen. It connects the buttons, the search bar and the advisory panel to
 * AirspaceViewModel, and turns the view model's one-off UI events into sheets, dialogs, camera
 * moves and navigation. onViewCreated sets mapView before the inherited setup runs. initViews
 * registers the listeners and then calls viewModel.init(), and bindViews collects uiEvents and
 * uiState while the view lifecycle is active. Both view models are activity-scoped, so their state
 * outlives this fragment's view and is shared with the activity's other screens.
 */
package nl.quavinia.feature_flightplan.ui.airspace

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.models.WeatherConditionLevel
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FragmentAirspaceBinding
import nl.quavinia.feature_flightplan.ui.bottom_sheets.analytics.AnalyticsConsentSheetFragment
import nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.RestoreFlightDialog
import nl.quavinia.feature_map.adapter.advisories.AdvisoriesAdapter
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem
import nl.quavinia.feature_map.bottom_sheets.advisory.AdvisorySheetFragment
import nl.quavinia.feature_map.bottom_sheets.search.SearchAddressSheetFragment
import nl.quavinia.feature_map.models.FollowMode
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.feature_map.ui.QuaviniaMapFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class AirspaceFragment : QuaviniaMapFragment(R.layout.fragment_airspace) {

    /**
     * CreateMethod.BIND binds the view already inflated from the constructor's layout id instead
     * of inflating a new one.
     */
    private val binding: FragmentAirspaceBinding by viewBinding<FragmentAirspaceBinding>(CreateMethod.BIND)

    override val viewModel: AirspaceViewModel by activityViewModel()
    private val defaultViewModel: DefaultViewModel by activityViewModel()

    /**
     * Backing field for the gpsBtnView override further down, filled with btnLocation in
     * initViews.
     */
    private var gpsButtonView: ImageView? = null

    /**
     * Created once per fragment instance, so it survives view recreation, and each advisory tap is
     * passed to the view model.
     */
    private val advisoriesAdapter = AdvisoriesAdapter {
        viewModel.onAdvisoryClick(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before calling the superclass, so mapView is already set when the inherited
        // onViewCreated runs.
        mapView = binding.mapView

        super.onViewCreated(view, savedInstanceState)
    }

    override fun showLocationError(show: Boolean) {
        binding.tvMapError.isVisible = show
    }

    override fun initViews() = with(binding) {
        // postValue applies the change later on the main thread, not immediately.
        defaultViewModel.showToolbar.postValue(true)

        gpsBtnView = btnLocation

        btnFlyHere.setOnClickListener {
            flyHere()
        }

        includeAdvisories.rvItems.adapter = advisoriesAdapter

        includeAdvisories.llWarning.setOnClickListener {
            viewModel.showAdvisories()
        }

        btnWeather.setOnClickListener {
            // A tap does nothing until the map is ready, because there is no camera centre to read
            // yet.
            mapboxMap?.let {
                viewModel.loadWeather(cameraManager.getCenterPoint(it))
            }
        }

        // The screen starts by following the user's location; opening a searched address later
        // switches this to Free.
        viewModel.switchFollowMode(FollowMode.Location)

        includeSearch.root.setOnClickListener {
            showSearchDialog()
        }

        btnLayers.setOnClickListener {
            viewModel.loadStyles()
        }

        btnRestore.setOnClickListener {
            viewModel.openRestoreFlight()
        }

        // Called after every listener above is registered and before the inherited initViews.
        viewModel.init()

        super.initViews()
    }

    override fun bindViews(): Unit = with(binding) {
        super.bindViews()

        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is AirspaceUIEvent.OpenAdvisory -> {
                    defaultViewModel.showSheet(
                        AdvisorySheetFragment.newInstance(event.advisory)
                    )
                }

                is AirspaceUIEvent.OpenAddress -> {
                    val mapboxMap = mapboxMap
                    val address = event.address
                    val point = address.location

                    Timber.i("Go to location: $point")

                    // If the map is not ready or the address has no coordinates, the event is
                    // dropped and the search sheet stays open.
                    if (mapboxMap == null || point == null) return@collectWithLifecycle

                    // Clearing the reference also stops showSearchResults from pushing items to a
                    // dismissed sheet.
                    searchDialog?.dismiss()
                    searchDialog = null

                    // Follow mode is set to Free before zooming to the chosen point.
                    viewModel.switchFollowMode(FollowMode.Free)
                    cameraManager.zoomTo(mapboxMap, point)
                }

                is AirspaceUIEvent.OpenRestoreFlight -> {
                    showRestoreFlightDialog()
                }

                is AirspaceUIEvent.StartDjiFlight -> {
                    // The "{workflow}" placeholder in the deeplink string is replaced by the enum
                    // constant's name.
                    findNavController().navigateWithDeeplink(
                        getString(nl.quavinia.core.R.string.djiConnect_deeplink).replace(
                            oldValue = "{workflow}",
                            newValue = event.workflow.name,
                        )
                    )
                }

                is AirspaceUIEvent.StartTimerFlight -> {
                    // The timer destination receives its argument as the string "false", not as a
                    // boolean.
                    findNavController().navigate(AirspaceFragmentDirections.actionAirspaceFragmentToTimerFragment("false"))
                }

                is AirspaceUIEvent.AnalyticsConsent.OpenAnalyticsConsent -> {
                    defaultViewModel.showSheet(AnalyticsConsentSheetFragment.newInstance())
                }

                is AirspaceUIEvent.AnalyticsConsent.DismissAnalyticsConsent -> {
                    // This looks up whatever fragment currently fills the activity's
                    // sheetContainer, and it is dismissed only if it is the consent sheet, so any
                    // other open sheet is left alone.
                    val analyticFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.sheetContainer)

                    if (analyticFragment is AnalyticsConsentSheetFragment) {
                        analyticFragment.dismiss()
                    }
                }
            }
        }

        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            llRestore.isVisible = state.isRestoreVisible
        }
    }

    override fun showAdvisories(advisories: List<AdvisoriesListItem>, show: Boolean) = with(binding) {
        val size = advisories.size

        // With 0 items it shows the no-warnings icon and text, with 1 the singular string, and
        // with 3 the plural string formatted with 3.
        if (size > 0) {
            includeAdvisories.ivWarning.setImageResource(nl.quavinia.feature_map.R.drawable.map_ic_warning)
            includeAdvisories.tvWarning.text = if (size == 1) {
                getString(nl.quavinia.feature_map.R.string.map_advisories_oneWarnings)
            } else {
                getString(nl.quavinia.feature_map.R.string.map_advisories_warnings, size)
            }
        } else {
            includeAdvisories.ivWarning.setImageResource(nl.quavinia.feature_map.R.drawable.map_ic_no_warnings)
            includeAdvisories.tvWarning.text = getString(nl.quavinia.feature_map.R.string.map_advisories_noWarnings)
        }

        // The show flag only expands or collapses the list and flips the arrow; the header is
        // updated either way.
        if (show) {
            includeAdvisories.rvItems.isVisible = true
            includeAdvisories.ivArrow.setImageResource(nl.quavinia.core.R.drawable.core_ic_arrow_up)
        } else {
            includeAdvisories.rvItems.isVisible = false
            includeAdvisories.ivArrow.setImageResource(nl.quavinia.core.R.drawable.core_ic_arrow_down)
        }

        // Items are set even when collapsed, so the list is current as soon as it is expanded.
        advisoriesAdapter.setItems(advisories)
    }

    /**
     * The search sheet currently open, or null when none is open or it was dismissed after an
     * address was chosen.
     */
    private var searchDialog: SearchAddressSheetFragment? = null

    override fun showSearchResults(list: List<SearchDescListItem<QuaviniaAddress>>) {
        // Results are dropped when no search sheet is open.
        searchDialog?.setItems(list)
    }

    override fun showAddress(address: String) {
        // An empty address string shows the "location unknown" text instead.
        binding.includeSearch.tvAddress.text = address.ifEmpty {
            getString(nl.quavinia.feature_map.R.string.map_search_locationUnknown)
        }
    }

    override fun handleDrawMode(mode: DrawMode) {
        // Do nothing
    }

    /**
     * Routes the inherited property through gpsButtonView.
     */
    override var gpsBtnView: ImageView?
        get() = gpsButtonView
        set(value) {
            gpsButtonView = value
        }

    override fun showWeatherConditionLevel(level: WeatherConditionLevel) = with(binding) {
        super.showWeatherConditionLevel(level)

        // After the base handling, the weather status view's background is tinted with the level's
        // colour.
        vWeatherStatus.background.setTint(ContextCompat.getColor(requireContext(), level.colorRes))
    }

    private fun flyHere() {
        // Without a map there is no centre point to plan from, so only a toast is shown.
        if (mapboxMap == null) {
            Toast.makeText(requireContext(), "Cannot get flight location", Toast.LENGTH_SHORT).show()
        } else {
            // The flight is created at the current camera centre before navigating to the flight
            // plan in New mode.
            mapboxMap?.let {
                viewModel.createFlight(cameraManager.getCenterPoint(it))
            }

            findNavController().navigate(
                AirspaceFragmentDirections.actionAirspaceFragmentToFlightplanFragment(FlightplanMode.New.name)
            )
        }
    }

    private fun showSearchDialog() {
        // Each tap creates a new sheet and replaces the stored reference. Queries go to
        // searchAddress and selections go to onSearchClick.
        viewModel.also { viewModel ->
            searchDialog = SearchAddressSheetFragment.newInstance(
                { viewModel.onSearchClick(it) },
                { viewModel.searchAddress(it) }
            ).also {
                defaultViewModel.showSheet(it)
            }
        }
    }

    private fun showRestoreFlightDialog() {
        // The dialog is shown in the child fragment manager under the tag "RestoreFlight", and the
        // chosen flight is handed to startInProgressFlight.
        RestoreFlightDialog.newInstance {
            viewModel.startInProgressFlight(it)
        }.show(childFragmentManager, "RestoreFlight")
    }
}
