/*
 * Hosts the flight plan screen: a map with drawing tools and a list of flight details that can be
 * created, edited or only viewed, depending on the navigation argument `mode`. User input goes
 * from the views to `FlightplanViewModel`. The fragment collects three streams on the view
 * lifecycle: `uiState` redraws the list and header through `showFlight`, map draw events go to a
 * collector, and `uiEvents` go to `handleEvents`. `handleEvents` opens sheets, dialogs or
 * navigation for each event, and most sheets are shown through the activity-scoped
 * `DefaultViewModel`. Search sheets are kept in `searchSheet` so that later refresh and loading
 * events can update the sheet that is open.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import nl.quavinia.core.R as CoreR
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.compose.bottom_sheets.complete_checklist.CompleteChecklistSheetFragment
import nl.quavinia.core.custom_views.dialogs.confirm.ConfirmDialogBuilder
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.core.extensions.buildTimeInterval
import nl.quavinia.core.extensions.onTextChanged
import nl.quavinia.core.extensions.showError
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.sheets.datetime.DateTimePickerMode
import nl.quavinia.core.sheets.datetime.DateTimePickerSheetFragment
import nl.quavinia.core.sheets.input.InputSheetFragment
import nl.quavinia.core.sheets.picker.PickerSheetFragment
import nl.quavinia.core.sheets.picker.ValueMapper
import nl.quavinia.core.sheets.search.SearchSheetBuilder
import nl.quavinia.core.sheets.search.SearchSheetFragment
import nl.quavinia.core.ui_defaults.common.document.DocumentFragment
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaApproval
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FragmentFlightplanBinding
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.ApprovalSheetFragment
import nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident.AddEditIncidentSheetFragment
import nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.add_risk.AddRiskSheetFragment
import nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.view_risk.ViewRiskSheetFragment
import nl.quavinia.feature_flightplan.ui.bottom_sheets.workflow.WorkflowSheetFragment
import nl.quavinia.feature_flightplan.ui.dialogs.manual_controller_setup.ManualControllerSetupDialog
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Checklists
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Navigation
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanAdapter
import nl.quavinia.feature_flightplan.ui.incidents.ViewIncidentFragment
import nl.quavinia.feature_flightplan.ui.missions.MissionsFragment
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem
import nl.quavinia.feature_map.models.FollowMode
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.feature_map.ui.QuaviniaMapFragment
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Map screen for one flight plan. Layout variants are supported through nullable bindings:
 * `bottomSheet` is only present in portrait, and `rvItems`, `includeInputNameLandscape`, `tvName`
 * and `tvTime` only in landscape.
 */
class FlightplanFragment :
    QuaviniaMapFragment(R.layout.fragment_flightplan) {

    /**
     * Koin view model scoped to this fragment and built with the raw `mode` string from the
     * navigation arguments, so the view model knows the mode before `init` is called.
     */
    public override val viewModel: FlightplanViewModel by viewModel {
        parametersOf(args.mode)
    }
    /**
     * Shared with the host activity and used to show bottom sheets, hide the navigation bar and
     * switch the selected bottom navigation item.
     */
    private val defaultViewModel: DefaultViewModel by activityViewModel()
    /**
     * `CreateMethod.BIND` binds to the view already inflated from the layout passed to the
     * superclass constructor, rather than inflating a new one.
     */
    private val binding: FragmentFlightplanBinding by viewBinding(CreateMethod.BIND)

    private val args: FlightplanFragmentArgs by navArgs()

    /**
     * Assigned in `initViews`, and `showFlight` calls `setItems` on it, so any state delivered
     * before `initViews` would throw `UninitializedPropertyAccessException`.
     */
    private lateinit var adapter: FlightplanAdapter
    /**
     * Most recent search sheet built by `showSearchDialog`. Refresh and loading events update this
     * reference, so they reach whichever search sheet was opened last.
     */
    private var searchSheet: SearchSheetFragment<*>? = null
    override var gpsBtnView: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before `super.onViewCreated` so the map view is already set when the base class
        // runs its setup.
        mapView = binding.mapView
        super.onViewCreated(view, savedInstanceState)

        val key = ViewIncidentFragment::class.simpleName!!
        setFragmentResultListener(key) { _, _ ->
        }
    }

    override fun initViews() {
        // Child fragments opened by the base class and by the `Navigation.Document` event are
        // placed in this container.
        containerViewId = binding.sheetContainer.id

        defaultViewModel.hideNavBar()

        gpsBtnView = binding.btnLocation

        mapView = binding.mapView
        // The map starts in free-follow mode, so the camera does not track the user's location
        // while planning.
        viewModel.switchFollowMode(FollowMode.Free)

        // The adapter receives view model callbacks for item clicks, file clicks and tag input.
        // The last lambda clears focus from the whole layout, for example to close an active text
        // field.
        adapter = FlightplanAdapter(
            viewModel::onListItemClick,
            viewModel::onFileClicked,
            viewModel::onTagInputChanged,
            { binding.root.clearFocus() }
        )

        val bottomSheetBinding = binding.bottomSheet
        // Portrait only: the sheet starts collapsed, and only non-empty text from the name field
        // is forwarded, so clearing the field does not push an empty name to the view model.
        bottomSheetBinding?.apply {
            val behavior = BottomSheetBehavior.from(root)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            rvItems.adapter = adapter
            includeInputName.etInput.onTextChanged {
                if (!it.isNullOrEmpty()) viewModel.setName(it.toString())
            }
        }

        // Landscape only: the same adapter feeds the side list, and every name change, including
        // an empty one, is forwarded.
        binding.rvItems?.adapter = adapter
        binding.includeInputNameLandscape?.etInput?.onTextChanged {
            viewModel.setName(it.toString())
        }

        binding.btnBack.setOnClickListener {
            viewModel.navigationPop()
        }

        // Tied to `viewLifecycleOwner`, so the callback is removed when the view is destroyed. The
        // system back button takes the same path as `btnBack`.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.navigationPop()
        }

        binding.btnStart.setOnClickListener {
            viewModel.onStartClick()
        }

        binding.btnMove.setOnClickListener {
            viewModel.setDrawMode(DrawMode.Move)
        }

        binding.btnFlyzone.setOnClickListener {
            viewModel.setDrawMode(DrawMode.DrawPolygon)
        }

        binding.btnCircle.setOnClickListener {
            viewModel.setDrawMode(DrawMode.DrawCircle)
        }

        binding.btnWeather.setOnClickListener {
            // Weather is only requested once the map is ready (`mapboxMap` is non-null). It uses
            // the current camera centre as the location.
            mapboxMap?.let {
                viewModel.loadAddressAndWeather(cameraManager.getCenterPoint(it))
            }
        }

        binding.btnLayers.setOnClickListener {
            viewModel.loadStyles()
        }

        binding.btnUndo.setOnClickListener { viewModel.undo() }
        binding.btnRedo.setOnClickListener { viewModel.redo() }
        binding.btnClear.setOnClickListener { viewModel.clear() }

        binding.btnMenu.setOnClickListener {
            viewModel.openMenu()
        }

        // `valueOf` throws `IllegalArgumentException` if the argument is not an exact
        // `FlightplanMode` name. View mode hides the drawing controls from the start, before any
        // state arrives.
        val mode = FlightplanMode.valueOf(args.mode)

        if (mode == FlightplanMode.View) {
            hideMapButtons()
        }

        // In landscape the list covers part of the map, so the view model is told to shift zoom.
        // For example, a landscape configuration gives `true`.
        needToShiftZoom = activity?.resources?.configuration?.orientation ==
                Configuration.ORIENTATION_LANDSCAPE

        viewModel.init(mode, needToShiftZoom)

        // Called last so that the container id, map view, adapter and listeners are already set
        // when the base class finishes its own view setup.
        super.initViews()
    }

    override fun bindViews() {
        // Each collector runs in the view lifecycle scope and is cancelled when the view is
        // destroyed. Every state emission redraws the list and the header from the full state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                showFlight(
                    state.mode,
                    state.list,
                    state.name,
                    state.startTime,
                    state.endTime,
                    state.nameError,
                    state.startBtnTitle,
                    state.address
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Map drawing events are handled by a separate collector that holds a reference to
            // this fragment.
            viewModel.subscribeToMapDrawEvents().collect(BindViewsMapEventCollector(this@FlightplanFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // One-off events such as navigation, sheets and dialogs are dispatched through
            // `handleEvents`.
            viewModel.uiEvents.collect { handleEvents(it) }
        }

        super.bindViews()
    }

    /**
     * Switches the header to the editable name field in both layouts and shows or clears the
     * error, which is resolved from an optional string resource.
     */
    private fun setupEditMode(name: String? = "", error: Int? = null) {
        val bindingPortrait = binding.bottomSheet
        bindingPortrait?.also {
            it.includeInputName.root.isVisible = true
            it.tvName.isVisible = false
            it.tvTime.isVisible = false
            it.includeInputName.inputLayout.showError(getStringOrNull(error))

            // Text is written only when the field is empty and `name` is not empty, so a state
            // emission never overwrites what the user is typing. Because `setText` triggers
            // `onTextChanged` and therefore `setName`, this guard also stops a feedback loop on
            // every emission.
            val text = it.includeInputName.etInput.text.toString()
            if (text.isEmpty() && text != name) {
                it.includeInputName.etInput.setText(name)
            }
        }

        binding.tvName?.isVisible = false
        binding.tvTime?.isVisible = false
        binding.includeInputNameLandscape?.also {
            it.root.isVisible = true
            it.inputLayout.showError(getStringOrNull(error))

            val text = it.etInput.text.toString()
            if (text.isEmpty() && text != name) {
                it.etInput.setText(name)
            }
        }
    }

    private fun showMapButtons() {
        binding.llDrawControls.isVisible = true
        binding.llMapControls.isVisible = true
        binding.llUndoRedo.isVisible = true
    }

    private fun hideMapButtons() {
        binding.llDrawControls.isGone = true
        binding.llMapControls.isGone = true
        binding.llUndoRedo.isGone = true
    }

    /**
     * Adds a full-screen loading overlay on top of whatever the base class does for loading.
     */
    override fun handleLoadingState(isLoading: Boolean) {
        super.handleLoadingState(isLoading)
        binding.flLoading.isVisible = isLoading
    }

    /**
     * The address is shown through `uiState` in the header (see `buildTimeAddressString`), so this
     * base map hook does nothing here.
     */
    override fun showAddress(address: String) {
        // Do nothing
    }

    /**
     * Highlights only the button for the active draw mode: all three buttons are reset first and
     * then one is tinted with the primary colour. Other modes leave the buttons as they are.
     */
    override fun handleDrawMode(mode: DrawMode) {
        val bindingPortrait = binding
        with(bindingPortrait) {
            when (mode) {
                DrawMode.Move -> {
                    resetDrawButtons()
                    setBgTint(btnMove, CoreR.color.core_primary)
                    setTint(btnMove, CoreR.color.core_light100)
                }
                DrawMode.DrawPolygon -> {
                    resetDrawButtons()
                    setBgTint(btnFlyzone, CoreR.color.core_primary)
                    setTint(btnFlyzone, CoreR.color.core_light100)
                }
                DrawMode.DrawCircle -> {
                    resetDrawButtons()
                    setBgTint(btnCircle, CoreR.color.core_primary)
                    setTint(btnCircle, CoreR.color.core_light100)
                }
                else -> Unit
            }
        }
    }

    /**
     * Advisories, search results and location errors from the base map screen are not shown on
     * this screen.
     */
    override fun showAdvisories(advisories: List<AdvisoriesListItem>, show: Boolean) {
        // Do nothing
    }

    override fun showSearchResults(list: List<SearchDescListItem<QuaviniaAddress>>) {
        // Do nothing
    }

    override fun showLocationError(show: Boolean) {
        // Do nothing
    }

    /**
     * Maps each UI event to one UI action. Events not listed fall into `else` and are ignored.
     * Date and time pickers return the chosen `DateTime` to the matching view model setter.
     */
    internal fun handleEvents(event: FlightplanUIEvent) {
        when (event) {
            is Navigation.ShowDateTimePicker -> {
                // Picking a date and time here schedules the flight through `onSaveToPlanning`,
                // not through the start or end time setters.
                showDateTimePicker(flightDateTime = event.dateTime) {
                    viewModel.onSaveToPlanning(it)
                }
            }
            is Flightplan.OnDateClicked -> {
                // A date-only picker still goes through `onStartDateTimeChanged`, so changing the
                // day also updates the stored start.
                showDateTimePicker(DateTimePickerMode.Date, event.dateTime) { newDateTime ->
                    viewModel.onStartDateTimeChanged(newDateTime)
                }
            }
            is Flightplan.OnStartTimeClicked -> {
                showDateTimePicker(flightDateTime = event.startTime) { newDateTime ->
                    viewModel.onStartDateTimeChanged(newDateTime)
                }
            }
            is Flightplan.OnEndTimeClicked -> {
                showDateTimePicker(flightDateTime = event.endTime) { newDateTime ->
                    viewModel.onEndTimeChanged(newDateTime)
                }
            }
            is Navigation.MissionsCalendar -> {
                navigateToMissionsCalendar()
            }
            is Navigation.Pop -> {
                popBack()
            }
            is Navigation.Dji -> {
                // The flag is cleared just before leaving this screen, because navigating away
                // destroys the view and `onDestroyView` then calls `forceUpdateFlight`.
                viewModel.needToForceUpdate = false
                // The `{workflow}` placeholder in the deeplink string resource is replaced with
                // the name of the selected workflow.
                findNavController().navigateWithDeeplink(
                    getString(CoreR.string.djiConnect_deeplink)
                        .replace("{workflow}", viewModel.selectedWorkflow.name)
                )
            }
            is Navigation.Timer -> {
                viewModel.needToForceUpdate = false
                // Timer and Pilot2 use the same destination. They differ only in the string
                // argument: `"false"` for Timer and `"true"` for Pilot2.
                val action = FlightplanFragmentDirections
                    .actionFlightplanFragmentToTimerFragment("false")
                findNavController().navigate(action)
            }
            is Navigation.Pilot2 -> {
                viewModel.needToForceUpdate = false
                val action = FlightplanFragmentDirections
                    .actionFlightplanFragmentToTimerFragment("true")
                findNavController().navigate(action)
            }
            is Navigation.Document -> {
                // The document editor reports updates, deletions and saves back through the view
                // model. The document and its owner id are passed as fragment arguments.
                val fragment = DocumentFragment.newInstance(
                    onDocumentUpdated = viewModel::updateDocumentInFlight,
                    onDocumentDeleted = viewModel::deleteDocumentFromFlight,
                    onDocumentSaved = viewModel::saveDocumentToFlight
                ).apply {
                    arguments = bundleOf(
                        "document" to event.document,
                        "ownerId" to event.ownerId
                    )
                }

                // The document replaces whatever is in the sheet container with fade animations.
                // It is added to the child back stack under its class name, so back returns to the
                // previous content.
                childFragmentManager.commit {
                    setCustomAnimations(
                        nl.quavinia.R.anim.fade_in,
                        nl.quavinia.R.anim.fade_out,
                        nl.quavinia.R.anim.fade_in,
                        nl.quavinia.R.anim.fade_out
                    )
                    replace(R.id.sheetContainer, fragment, DocumentFragment::class.java.name)
                    addToBackStack(DocumentFragment::class.java.name)
                }
            }

            is FlightplanUIEvent.FlightArchived -> viewModel.navigationPop()

            is Flightplan.OnAltitudeClick -> selectFlightHeight(event.alt)

            is Flightplan.OpenMembers -> showMembersDialog(event.list, event.role)

            is Flightplan.OpenDrones -> {
                // Drones are a searchable single choice: the sheet closes on the first tap.
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectDrone,
                    event.list,
                    true,
                    viewModel::onDroneSelected,
                    dismissOnClick = true
                )
            }

            is Flightplan.OpenEquipment -> {
                // Equipment, batteries and payloads keep the sheet open with a Done button, so
                // several items can be picked. Only drones, equipment and batteries allow
                // searching.
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectEquipment,
                    event.list,
                    true,
                    viewModel::onEquipmentSelected
                )
            }

            is Flightplan.OpenBatteries -> {
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectBatteries,
                    event.list,
                    true,
                    viewModel::onBatterySelected
                )
            }

            is Flightplan.RefreshMembersDialog -> searchSheet?.setItems(event.list)

            is Flightplan.RefreshBatteriesDialog -> searchSheet?.setItems(event.list)

            is Flightplan.RefreshEquipmentDialog -> searchSheet?.setItems(event.list)

            is Flightplan.OpenPayloads -> {
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectPayload,
                    event.list,
                    false,
                    viewModel::onPayloadSelected
                )
            }

            is Flightplan.OpenRoles -> {
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectMember,
                    event.list,
                    false,
                    viewModel::onRoleSelected,
                    dismissOnClick = true
                )
            }

            is Flightplan.OpenLoS -> {
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectLoS,
                    event.list,
                    false,
                    viewModel::onLosSelected,
                    dismissOnClick = true
                )
            }

            is FlightplanUIEvent.OpenMenu -> {
                // The menu uses the search sheet without a title (an empty string) and without
                // search, and it closes on selection.
                showSearchDialog(
                    null,
                    event.list,
                    false,
                    viewModel::onMenuItemSelected,
                    dismissOnClick = true
                )
            }

            is FlightplanUIEvent.OpenSelectWorkflow -> {
                showSelectWorkflow()
            }

            is Flightplan.OpenRisk -> showRisk(event.risk, event.mode)

            is Flightplan.OpenIncident -> lifecycleScope.launch {
                // Incident handling is launched in the fragment's lifecycle scope, not the view's,
                // and is delegated to a handler that holds this fragment.
                OpenIncidentHandler(event, this@FlightplanFragment).run()
            }

            is FlightplanUIEvent.OpenOverruleApproval -> openOverruleDialog()

            is Flightplan.OpenApproval -> openApproval(event.approval)

            is Flightplan.SetSearchLoadingState -> {
                // Shows or hides a loading indicator on the open search sheet. Nothing happens if
                // no search sheet has been built yet.
                searchSheet?.setLoading(event.isLoading)
            }

            is FlightplanUIEvent.OpenSetupDialog -> showControllerSetupDialog()

            is FlightplanUIEvent.OpenManualSetupDialog -> showManualControllerSetupDialog()

            is Checklists.OpenChecklists -> {
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectChecklists,
                    event.list,
                    true,
                    viewModel::onChecklistSelected
                )
            }

            is Checklists.StartChecklist -> {
                showChecklistDialog(event.checklist, event.flightStatus)
            }

            is Checklists.RefreshChecklistsDialog -> {
                searchSheet?.setItems(event.list)
            }

            is FlightplanUIEvent.Message -> showToast(event.resId)

            is FlightplanUIEvent.ShowSubscriptionsDialog -> {
                showSubscriptionDialog()
            }

            is FlightplanUIEvent.OpenArchiveDialog -> {
                showArchiveFlightDialog()
            }

            else -> Unit
        }
    }

    /**
     * Defaults to a combined date-and-time picker. `flightDateTime` may be null, and the callback
     * receives only the confirmed value.
     */
    private fun showDateTimePicker(
        dateTimePickerMode: DateTimePickerMode = DateTimePickerMode.DateTime,
        flightDateTime: DateTime?,
        onDateTimeSelected: (DateTime) -> Unit
    ) {
        val sheet = DateTimePickerSheetFragment.newInstance(
            dateTimePickerMode,
            flightDateTime
        ) { onDateTimeSelected(it) }
        defaultViewModel.showSheet(sheet)
    }

    /**
     * Leaves the flight plan and then switches the bottom navigation to the missions tab in the
     * activity.
     */
    private fun navigateToMissionsCalendar() {
        findNavController().popBackStack()
        defaultViewModel.setSelectedBottomNavItem(
            nl.quavinia.feature_flightplan.R.id.nav_missions
        )
    }

    /**
     * Navigation to the incident runs in a coroutine through a helper object that holds this
     * fragment.
     */
    internal fun showIncidentDetails(incident: QuaviniaIncident) {
        lifecycleScope.launch {
            FlightplanFragmentShowIncidentDetails(incident, this@FlightplanFragment).navigate()
        }
    }

    /**
     * Redraws the list and header from one state emission. The start button is shown only when
     * `startBtnTitle` resolves to a non-empty string; a null resource gives null and hides it.
     * Edit and New show the name input and map tools, while View shows read-only name and time
     * text.
     */
    internal fun showFlight(
        mode: FlightplanMode,
        list: List<BaseListItem>,
        name: String?,
        startTime: DateTime? = null,
        endTime: DateTime? = null,
        nameError: Int? = null,
        startBtnTitle: Int? = null,
        address: String? = null
    ) {
        adapter.setItems(list)
        val bindingPortrait = binding

        with(bindingPortrait) {

            val startBtnName = getStringOrNull(startBtnTitle)
            // `topBarSpace` follows the start button so that the top bar spacing only exists while
            // the button is visible.
            if (!startBtnName.isNullOrEmpty()) {
                btnStart.isVisible = true
                topBarSpace.isVisible = true
                btnStart.text = startBtnName
            } else {
                btnStart.isGone = true
                topBarSpace.isGone = true
            }

            when (mode) {
                FlightplanMode.Edit -> {
                    showMapButtons()
                    setupEditMode(name, nameError)
                }

                FlightplanMode.New -> {
                    showMapButtons()
                    setupEditMode(name, nameError)
                }

                FlightplanMode.View -> {
                    hideMapButtons()
                    bottomSheet?.also {
                        it.includeInputName.root.isVisible = false
                        it.tvName.isVisible = true
                        it.tvTime.isVisible = true
                        it.tvName.text = name
                        // The time line is hidden only when there is neither a start time nor an
                        // address. For example, a null start time with address "X" still shows
                        // "X".
                        val shouldHideTimeTv = startTime == null && address.isNullOrEmpty()
                        it.tvTime.isVisible = !shouldHideTimeTv
                        if (!shouldHideTimeTv) {
                            it.tvTime.text = buildTimeAddressString(startTime, endTime, address)
                        }
                    }
                    // The same read-only header is applied to the landscape views, which are null
                    // in portrait.
                    binding.includeInputNameLandscape?.root?.isVisible = false
                    binding.tvName?.isVisible = true
                    binding.tvTime?.isVisible = true
                    binding.tvName?.text = name
                    val shouldHideTimeTv = startTime == null && address.isNullOrEmpty()
                    binding.tvTime?.isVisible = !shouldHideTimeTv
                    if (!shouldHideTimeTv) {
                        binding.tvTime?.text = buildTimeAddressString(startTime, endTime, address)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Restores the neutral window-background tint and text-coloured icon on all three draw buttons
     * before one is highlighted.
     */
    private fun resetDrawButtons() {
        binding.apply {
            setBgTint(btnMove, CoreR.color.core_windowBg)
            setTint(btnMove, CoreR.color.core_text)
            setBgTint(btnFlyzone, CoreR.color.core_windowBg)
            setTint(btnFlyzone, CoreR.color.core_text)
            setBgTint(btnCircle, CoreR.color.core_windowBg)
            setTint(btnCircle, CoreR.color.core_text)
        }
    }

    /**
     * Builds 97 height options, for indices 3 to 99, with the value `factor * (it + 1)`. Metric
     * uses steps of 5 m, giving 20 m to 500 m (index 3 gives 5*3+5 = 20). Imperial uses steps of
     * 20 ft, giving 80 ft to 2000 ft.
     */
    private fun selectFlightHeight(height: Double) {
        val heights = (3..99).map {
            val factor: Int
            val value: Int
            val stringRes: Int
            if (UserService.units.isImperial) {
                factor = 20
                value = it
                stringRes = nl.quavinia.core.R.string.core_unit_distance_feet
            } else {
                factor = 5
                value = it
                stringRes = nl.quavinia.core.R.string.core_unit_distance_m
            }
            val countedValue = factor * value + factor
            ValueMapper(getString(stringRes, countedValue), countedValue)
        }
        val title = getString(R.string.flightplan_itemTitle_selectHeight)

        // The current height is truncated to `Int` and passed as the preselected value. The picked
        // value goes to `onHeightSelected`.
        val pickerSheet = PickerSheetFragment.newInstance(
            heights, height.toInt(), { viewModel.onHeightSelected(it) }, title
        )

        defaultViewModel.showSheet(pickerSheet)
    }

    /**
     * Pilot is a single choice that closes on tap. Observers and payload operators are
     * multi-select lists with a Done button. Other roles open nothing.
     */
    private fun showMembersDialog(items: List<GenericListItem<QuaviniaTeamMember>>, role: QuaviniaMemberRole) {
        when (role) {
            QuaviniaMemberRole.PILOT -> {
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectPilot,
                    items,
                    true,
                    viewModel::onPilotSelected,
                    dismissOnClick = true
                )
            }
            QuaviniaMemberRole.OBSERVER -> {
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectObservers,
                    items,
                    true,
                    viewModel::onObserverSelected
                )
            }
            QuaviniaMemberRole.PAYLOAD_OPERATOR -> {
                showSearchDialog(
                    R.string.flightplan_itemTitle_selectOperators,
                    items,
                    true,
                    viewModel::onOperatorSelected
                )
            }
            else -> Unit
        }
    }

    /**
     * Shared builder for all list sheets. The Done button is shown exactly when taps do not
     * dismiss, so single-choice sheets close on tap and multi-choice sheets wait for Done. The
     * built sheet is stored in `searchSheet` before it is shown, so refresh events can reach it.
     */
    private fun <T> showSearchDialog(
        @StringRes titleRes: Int?,
        items: List<GenericListItem<T>>,
        enableSearch: Boolean,
        clickListener: (T) -> Unit,
        dismissOnClick: Boolean = false
    ) {
        val title = titleRes?.let { getString(it) } ?: ""
        val builder = SearchSheetBuilder<T>()
        builder.title(title)
        builder.items(items)
        builder.enableSearch(enableSearch)
        builder.onClickListener(clickListener)
        builder.showDoneButton(!dismissOnClick)
        builder.dismissOnClick(dismissOnClick)
        searchSheet = builder.build()

        searchSheet?.also {
            defaultViewModel.showSheet(it)
        }
    }

    /**
     * Checklist completion is a Compose sheet, so it goes through `showComposeSheet` instead of
     * `showSheet`. Completing and removing the checklist are both reported to the view model.
     */
    private fun showChecklistDialog(checklist: QuaviniaChecklist, flightStatus: QuaviniaFlightStatus) {
        val sheet = CompleteChecklistSheetFragment.newInstance(
            checklist,
            flightStatus,
            viewModel::onCompleteChecklist,
            viewModel::onRemoveChecklist
        )
        defaultViewModel.showComposeSheet(sheet)
    }

    private fun showRisk(risk: QuaviniaRiskAnalysis, mode: FlightplanMode) {
        // View mode gets a read-only sheet. Other modes get an editable sheet that reports changes
        // back through saveRisk.
        val sheet = if (mode == FlightplanMode.View) {
            ViewRiskSheetFragment.newInstance(risk)
        } else {
            AddRiskSheetFragment.newInstance(risk, viewModel::saveRisk)
        }

        defaultViewModel.showSheet(sheet)
    }

    /**
     * The parent id, location and incident can each be null. The sheet reports the result through
     * `saveIncident`.
     */
    internal fun showAddIncident(
        parentId: String?,
        location: QuaviniaLocation?,
        incident: QuaviniaIncident?
    ) {
        lifecycleScope.launch {
            val sheet = AddEditIncidentSheetFragment.newInstance(
                parentId,
                incident,
                location,
                viewModel::saveIncident
            )

            defaultViewModel.showSheet(sheet)
        }
    }

    private fun showSelectWorkflow() {
        val sheet = WorkflowSheetFragment.newInstance {
            viewModel.onWorkflowSelected(it)
        }

        defaultViewModel.showSheet(sheet)
    }

    /**
     * Free-text sheet where the user enters input for overruling an approval. The confirmed text
     * is passed to `onApprovalOverrule`.
     */
    private fun openOverruleDialog() {
        val sheet = InputSheetFragment.Builder().apply {
            title(getString(R.string.flightplan_approval_overrule_title))
            desc(getString(R.string.flightplan_approval_overrule_desc))
            hint(getString(R.string.flightplan_approval_overrule_hint))
            confirmTextRes(R.string.flightplan_approval_overrule_confirmBtn)
            confirmCallback { viewModel.onApprovalOverrule(it) }
        }.build()

        defaultViewModel.showSheet(sheet)
    }

    private fun openApproval(approval: QuaviniaApproval) {
        val sheet = ApprovalSheetFragment.newInstance(approval)

        defaultViewModel.showSheet(sheet)
    }

    /**
     * Returns to the missions screen if it is directly below this one in the back stack, keeping
     * it on the stack (`inclusive = false`). Otherwise it pops back to the airspace screen.
     */
    private fun popBack() {
        val backStackEntry = findNavController().previousBackStackEntry
        val destination = backStackEntry?.destination
        Timber.i(
            "previous dest: ${destination?.label}, missions name: ${MissionsFragment::class.java.simpleName}"
        )
        // The check compares the previous destination's label with the simple class name of
        // `MissionsFragment`, so it depends on that destination's label matching the class name
        // exactly.
        if (destination?.label == MissionsFragment::class.java.simpleName) {
            findNavController().popBackStack(R.id.missionsFragment, false)
        } else {
            findNavController().popBackStack(R.id.airspaceFragment, false)
        }
    }

    /**
     * Joins the time interval and the address, adding ", " only when both are present. A start
     * time without an address gives only the interval, and an address alone gives only the
     * address.
     */
    private fun buildTimeAddressString(
        startTime: DateTime?,
        endTime: DateTime?,
        address: String?
    ): String = buildString {
        if (startTime != null) {
            val context: Context = requireContext()
            buildTimeInterval(startTime, endTime, context)
            if (!address.isNullOrEmpty()) {
                append(", ")
            }
        }
        if (!address.isNullOrEmpty()) {
            append(address)
        }

    }.toString()

    /**
     * Confirming selects the Cockpit workflow with `false` as the second argument. Cancelling asks
     * the view model to open the manual controller setup.
     */
    private fun showControllerSetupDialog() {
        ConfirmDialogBuilder()
            .title(getString(R.string.flightplan_dialog_setup_title))
            .desc(getString(R.string.flightplan_dialog_setup_desc))
            .onConfirm {
                viewModel.onWorkflowSelected(Workflow.Cockpit, false)
            }
            .confirmText(getString(CoreR.string.core_confirm))
            .onCancel {
                viewModel.openManualSetupDialog()
            }
            .isCancelVisible(true)
            .cancelText(getString(R.string.flightplan_dialog_setup_cancel))
            .build()
            .show(childFragmentManager, "Setup")
    }

    private fun showArchiveFlightDialog() {
        ConfirmDialogBuilder()
            .title(getString(R.string.flightplan_archive_title))
            .desc(getString(R.string.flightplan_archive_title))
            .confirmText(getString(nl.quavinia.core.R.string.core_archive))
            .confirmBgTint(nl.quavinia.core.R.color.core_danger_100)
            .onConfirm {
                viewModel.archive()
            }
            .build()
            .show(childFragmentManager, "DeleteFlight")
    }

    /**
     * The serial number entered in the manual setup dialog is passed to the view model.
     */
    private fun showManualControllerSetupDialog() {
        ManualControllerSetupDialog.newInstance {
            viewModel.onControllerSerialEntered(it)
        }.show(childFragmentManager, "ManualSetup")
    }

    /**
     * The view model is asked to push a flight update every time this view is destroyed, including
     * when the user navigates away to the DJI, Timer or Pilot2 screens.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.forceUpdateFlight()
    }
}
