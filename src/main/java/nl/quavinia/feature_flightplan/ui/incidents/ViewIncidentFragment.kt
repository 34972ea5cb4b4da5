/*
 * Shows one incident on a map screen with an expanded bottom sheet holding its title, a three-tab
 * pager and add and menu buttons. The incident arrives as a JSON navigation argument, is parsed
 * with Gson in initViews and handed to the activity-scoped view model. From then on the view
 * model's uiState and uiEvents flows drive the view. Each state emission rebinds the buttons and
 * rebuilds the tab mediator, which pushes incident data into the view model for the pager pages.
 * Events open sheets, confirmation dialogs or a document fragment in the sheet container, and
 * popBack returns to the flight plan or airspace screen.
 */
package nl.quavinia.feature_flightplan.ui.incidents

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.custom_views.dialogs.confirm.ConfirmDialogBuilder
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.list.ListSheetFragment
import nl.quavinia.core.ui_defaults.common.document.DocumentFragment
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanSheetViewIncidentBinding
import nl.quavinia.feature_flightplan.databinding.FragmentIncidentBinding
import nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident.AddEditIncidentSheetFragment
import nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.follow_up.AddEditIncidentFollowUpFragment
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanFragment
import nl.quavinia.feature_flightplan.ui.incidents.adapters.IncidentDetailsPagerAdapter
import nl.quavinia.feature_flightplan.ui.incidents.model.IncidentFollowUpActions
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem
import nl.quavinia.feature_map.models.FollowMode
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.feature_map.ui.QuaviniaMapFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import nl.quavinia.core.R as CoreR

class ViewIncidentFragment : QuaviniaMapFragment(R.layout.fragment_incident) {

    /**
     * Scoped to the activity, so the same instance outlives this fragment's view; the tab data set
     * in setupTabLayout is stored in it rather than handed to the pages directly.
     */
    override val viewModel: ViewIncidentViewModel by activityViewModel()
    private val binding by viewBinding<FragmentIncidentBinding>(CreateMethod.BIND)
    private val defaultViewModel: DefaultViewModel by activityViewModel()
    private val args: ViewIncidentFragmentArgs by navArgs()
    /**
     * Incident parsed from the navigation argument; its id is needed by the activity tab and by
     * follow-up editing, while live data comes from uiState.
     */
    private var initIncident: QuaviniaIncident? = null
    /**
     * Kept so each new uiState can detach the previous mediator before a new one is attached to
     * the same tab layout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override var gpsBtnView: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before calling super, and assigned again in initViews.
        mapView = binding.mapView
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        containerViewId = binding.sheetContainer.id
        defaultViewModel.hideNavBar()
        // If parsing yields null, the view model is not initialised here and initIncident stays
        // null.
        initIncident = Gson().fromJson(args.incident, QuaviniaIncident::class.java)
        initIncident?.let {
            // A missing activity gives a null orientation, so the landscape flag is then false.
            val orientation = activity?.resources?.configuration?.orientation
            viewModel.init(orientation == Configuration.ORIENTATION_LANDSCAPE, it)
        }
        mapView = binding.mapView
        // Starts the map in free mode.
        viewModel.switchFollowMode(FollowMode.Free)

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.btnBack.setOnClickListener { viewModel.navigationPop() }

        // Tied to the view lifecycle, so the callback is removed with the view; the system back
        // press then takes the same path as the back button.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.navigationPop()
        }
        binding.bottomSheet.vpIncidentDetails.adapter =
            IncidentDetailsPagerAdapter(requireActivity())
    }

    override fun bindViews() {
        super.bindViews()
        // MarkAsCompleted and ReopenIncident arrive here but cause no view change in this
        // fragment.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is ViewIncidentUIEvent.Message -> {
                    Toast.makeText(requireContext(), event.msg, Toast.LENGTH_SHORT).show()
                }

                ViewIncidentUIEvent.Pop -> popBack()
                is ViewIncidentUIEvent.AddDocument -> openAddDocument(ownerId = event.ownerId)
                is ViewIncidentUIEvent.Delete -> onDeleteIncident(event.incidentId)
                is ViewIncidentUIEvent.Edit -> onEditIncident(event.incident)
                is ViewIncidentUIEvent.AddFollowUp -> openAddFollowUp(event.incidentId)
                ViewIncidentUIEvent.MarkAsCompleted, ViewIncidentUIEvent.ReopenIncident -> {}
            }
        }

        // Listeners are replaced on every emission so a click shows the option lists of the latest
        // state, not those captured when the view was created.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            binding.btnAdd.setOnClickListener {
                defaultViewModel.showSheet(
                    ListSheetFragment.newInstance(
                        uiState.addButtonOptionItems,
                        viewModel::onActionSelected,
                        true
                    )
                )
            }

            binding.btnMenu.setOnClickListener {
                defaultViewModel.showSheet(
                    ListSheetFragment.newInstance(
                        uiState.optionsMenuItems,
                        viewModel::onActionSelected,
                        true
                    )
                )
            }

            with(binding.bottomSheet) {
                tvIncidentTitle.text = uiState.incident?.title
                // Without detaching, the old mediator would stay linked to the same TabLayout and
                // ViewPager alongside the new one.
                tabLayoutMediator?.detach()
                setupTabLayout(this, uiState)
            }
        }
    }

    /**
     * The incident is deleted only after the user confirms the dialog.
     */
    private fun onDeleteIncident(incidentId: String) {
        ConfirmDialogBuilder()
            .title(getString(R.string.incident_delete_title))
            .desc(getString(R.string.incident_delete_desc))
            .confirmText(getString(CoreR.string.core_delete))
            .confirmBgTint(CoreR.color.core_danger_100)
            .onConfirm { viewModel.deleteIncident(incidentId) }
            .build()
            .show(childFragmentManager, "DeleteIncident")
    }

    private fun onEditIncident(incident: QuaviniaIncident) {
        // The saved incident returned by the sheet is passed to updateIncidentDetails.
        defaultViewModel.showSheet(
            AddEditIncidentSheetFragment.newInstance(
                null,
                incident,
                incident.location
            ) { viewModel.updateIncidentDetails(it) }
        )
    }

    private fun openAddFollowUp(incidentId: String) {
        // The sheet gets no follow-up, so it creates a new one; on save the incident details are
        // reloaded.
        defaultViewModel.showSheet(
            AddEditIncidentFollowUpFragment.newInstance(incidentId, null) {
                viewModel.updateIncidentDetails()
            }
        )
    }

    private fun openAddDocument(ownerId: String?) {
        openDocumentFragment(null, ownerId)
    }

    /**
     * The mediator calls this block once per pager position on attach, so besides setting tab
     * titles it stores each tab's data in the view model. Positions 0, 1 and 2 are info, activity
     * and documents; any other position gets no title. Nothing is stored while uiState has no
     * incident.
     */
    private fun setupTabLayout(
        bottomSheet: FlightplanSheetViewIncidentBinding,
        uiState: ViewIncidentUIState
    ) =
        TabLayoutMediator(
            bottomSheet.tlIncidentInfo,
            bottomSheet.vpIncidentDetails
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text =
                        getString(R.string.flightplan_incident_view_info_header)
                    uiState.incident?.let { incident ->
                        viewModel.setInfoTabData(
                            incidentStatus = incident.status,
                            incidentType = incident.incidentType,
                            flightPhase = incident.flightPhase,
                            investigator = incident.investigator,
                            incidentDesc = incident.description,
                            measures = incident.proposedMeasures,
                            consequences = incident.consequences,
                            reportedBy = incident.reporter,
                            reportedOn = incident.reportedAt ?: 0L,
                            location = incident.flight?.location?.let {
                                // Only lat and lon of the flight's location are copied; with no
                                // flight or location the value is null.
                                QuaviniaLocation(
                                    lat = it.lat,
                                    lon = it.lon
                                )
                            }
                        )
                    }
                }

                1 -> {
                    tab.text =
                        getString(R.string.flightplan_incident_view_activity_header)
                    // Requires initIncident and its id to be non-null, or the !! throws. The
                    // reporter shows as first and last name joined by a space, e.g. "Ann Lee", or
                    // the not-available text when there is no reporter.
                    uiState.incident?.let { incident ->
                        viewModel.setActivityTabData(
                            incidentId = initIncident?.id!!,
                            createdOn = incident.reportedAt,
                            reportedBy = incident.reporter?.let { "${it.firstName} ${it.lastName}" }
                                ?: getString(R.string.core_value_not_available_error),
                            followUps = incident.followups,
                            onLongPress = { showFollowUpActionsSheet(it) },
                            onFollowUpDocClicked = { doc, ownerId -> openDocumentFragment(doc, ownerId, false) }
                        )
                    }
                }

                2 -> {
                    tab.text =
                        getString(R.string.flightplan_incident_view_documents_header)
                    uiState.incident?.let { incident ->
                        viewModel.setDocsTabData(incident.documents) { doc -> openDocumentFragment(doc) }
                    }
                }

                else -> tab.text = null
            }
        }.also { tabLayoutMediator = it }.attach()

    /**
     * With all defaults this opens an empty, editable document, which is the add flow. The view
     * model's add, update and delete methods are passed as callbacks. The fragment replaces
     * whatever is in sheetContainer inside this fragment's child manager with fade animations, and
     * goes on the back stack under its class name so a back press returns to the incident sheet.
     */
    internal fun openDocumentFragment(
        document: QuaviniaDocument? = null,
        ownerId: String? = null,
        isEditable: Boolean = true
    ) {
        val currentFrag = DocumentFragment.newInstance(
            isEditable,
            viewModel::addDocument,
            viewModel::updateDocument,
            viewModel::deleteDocument
        ).apply {
            // The document and owner id travel under the keys "document" and "ownerId".
            arguments = bundleOf(
                "document" to document,
                "ownerId" to ownerId
            )
        }
        // Open fragment inside current fragment
        childFragmentManager.beginTransaction().setCustomAnimations(
            nl.quavinia.R.anim.fade_in,
            nl.quavinia.R.anim.fade_out,
            nl.quavinia.R.anim.fade_in,
            nl.quavinia.R.anim.fade_out
        ).replace(
            R.id.sheetContainer,
            currentFrag,
            DocumentFragment::class.java.name
        ).addToBackStack(DocumentFragment::class.java.name).commit()
    }

    /**
     * Offers the view model's follow-up actions for one follow-up; only Edit and Delete are acted
     * on, and any other choice does nothing.
     */
    internal fun showFollowUpActionsSheet(item: QuaviniaIncidentFollowUp) {
        defaultViewModel.showSheet(
            ListSheetFragment.newInstance(
                viewModel.followUpActionItems,
                {
                    when (it) {
                        IncidentFollowUpActions.Edit -> onEditFollowUp(item)
                        IncidentFollowUpActions.Delete -> onDeleteFollowUp(item)
                        else -> {}
                    }
                },
                true
            ))
    }

    private fun onEditFollowUp(followUp: QuaviniaIncidentFollowUp) {
        // Does nothing when the initial incident has no id; on save the incident details are
        // reloaded.
        initIncident?.id?.let {
            defaultViewModel.showSheet(
                AddEditIncidentFollowUpFragment.newInstance(
                    it,
                    followUp
                ) { viewModel.updateIncidentDetails() }
            )
        }
    }

    private fun onDeleteFollowUp(followUp: QuaviniaIncidentFollowUp) {
        // The follow-up is deleted by its id only after confirmation.
        ConfirmDialogBuilder()
            .title(getString(R.string.incident_followup__delete_title))
            .desc(getString(R.string.incident_followup_delete_desc))
            .confirmText(getString(CoreR.string.core_delete))
            .confirmBgTint(CoreR.color.core_danger_100)
            .onConfirm { viewModel.deleteFollowUp(followUp.id) }
            .build()
            .show(childFragmentManager, "DeleteFollowUp")
    }

    private fun popBack() {
        // The previous destination's label is compared with the simple class name of
        // FlightplanFragment to decide where to return.
        val previousBackStackEntry = findNavController().previousBackStackEntry
        if (previousBackStackEntry?.destination?.label == FlightplanFragment::class.simpleName) {
            // A result keyed by this class's simple name, with "source" set to that same name, is
            // posted before returning to the flight plan screen.
            val bundle = Bundle().apply { putString("source", ViewIncidentFragment::class.simpleName!!) }
            setFragmentResult(
                ViewIncidentFragment::class.simpleName!!,
                bundle
            )
            // Passing false keeps flightplanFragment itself on the stack; otherwise the stack is
            // popped back to airspaceFragment, also kept.
            findNavController().popBackStack(R.id.flightplanFragment, false)
        } else findNavController().popBackStack(R.id.airspaceFragment, false)
    }

    override fun handleLoadingState(isLoading: Boolean) {
        super.handleLoadingState(isLoading)
        // The overlay is shown in addition to whatever loading handling the base class does.
        binding.flLoading.isVisible = isLoading
    }

    /**
     * Draw modes have no effect on this screen.
     */
    override fun handleDrawMode(mode: DrawMode) {
    }

    /**
     * Search results, addresses, advisories and location errors are not shown on this screen, so
     * these overrides do nothing.
     */
    override fun showSearchResults(list: List<SearchDescListItem<QuaviniaAddress>>) {}
    override fun showAddress(address: String) {}
    override fun showAdvisories(advisories: List<AdvisoriesListItem>, show: Boolean) {}
    override fun showLocationError(show: Boolean) {}
}
