/*
 * Shows a bottom sheet for adding or editing an incident. Choice chips for type, flight phase,
 * status and the yes/no questions are built at runtime from their enums, and each chip's generated
 * view id is stored per value. Chip selections and text edits are pushed one field at a time into
 * AddEditIncidentViewModel through setIncidentField. The state flow re-checks chips, fills text
 * fields and lists documents, while the event flow drives dismissal, the document screen, toasts
 * and the loading overlay. newInstance must fill the init fields before initViews passes them to
 * viewModel.setup.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.onTextChanged
import nl.quavinia.core.extensions.setTextIfEmpty
import nl.quavinia.core.extensions.showError
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.ui_defaults.common.document.DocumentFragment
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.missions.QuaviniaIncidentFlightPhase
import nl.quavinia.data.models.missions.QuaviniaIncidentStatus
import nl.quavinia.data.models.missions.QuaviniaIncidentType
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanSheetAddEditIncidentBinding
import nl.quavinia.feature_flightplan.ui.utils.AnswerOptions
import nl.quavinia.feature_flightplan.ui.utils.createChoiceChip
import nl.quavinia.feature_flightplan.ui.utils.toAnswerOption
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.quavinia.core.R as CoreR

internal class AddEditIncidentSheetFragment :
    BaseSheetFragment(R.layout.flightplan_sheet_add_edit_incident) {

    override var dismissOnMaskClick = false

    private val binding: FlightplanSheetAddEditIncidentBinding by viewBinding(CreateMethod.BIND)

    internal val viewModel: AddEditIncidentViewModel by viewModel()

    /**
     * Written only by newInstance and read once in initViews, where all four are handed to
     * viewModel.setup. They are plain properties, not fragment arguments.
     */
    private var initParentId: String? = null
    private var initIncident: QuaviniaIncident = QuaviniaIncident()
    private var initLocation: QuaviniaLocation? = null
    private var initOnIncidentSave: ((QuaviniaIncident) -> Unit)? = null

    /**
     * A document click is forwarded to viewModel.onViewDocument. The listed items are replaced
     * from state.documentItems on each state emission in bindViews.
     */
    private val docsAdapter = SearchAdapter<QuaviniaDocument>(
        onItemClickListener = { viewModel.onViewDocument(it) },
    )

    /**
     * These maps go from enum value to the view id generated for its chip. They are filled while
     * the setup*ChipGroup methods build the chips. bindViews reads them to find which chip to
     * check for the incident's current values, so a value with no entry checks nothing.
     */
    private val typeChipIds = mutableMapOf<QuaviniaIncidentType, Int>()
    private val flightPhaseChipIds = mutableMapOf<QuaviniaIncidentFlightPhase, Int>()
    private val statusChipIds = mutableMapOf<QuaviniaIncidentStatus, Int>()
    private val hazardOptionsChipIds = mutableMapOf<AnswerOptions, Int>()
    private val reportAnonymouslyChipIds = mutableMapOf<AnswerOptions, Int>()

    override val classTag: String = "AddIncidentSheet"

    /**
     * The sheet behavior and mask view are assigned before super.initViews() runs. viewModel.setup
     * is called before any chip or text listener is attached that could call setIncidentField.
     */
    override fun initViews() {
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask
        super.initViews()
        viewModel.setup(initParentId, initIncident, initLocation, initOnIncidentSave)
        with(binding) {
            setupTypesChipGroup(this)
            setupFlightPhasesChipGroup(this)
            setupStatusChipGroup(this)
            setupHazardOptionsChipGroup(this)
            setupAnonymousReportingChipGroup(this)

            rvDocuments.adapter = docsAdapter

            // Each edit sends the field's whole current text, not a diff, tagged with the
            // AddEditIncidentFields key the view model should update.
            etConsequences.onTextChanged { viewModel.setIncidentField(it.toString(), AddEditIncidentFields.Consequences) }
            etMeasures.onTextChanged { viewModel.setIncidentField(it.toString(), AddEditIncidentFields.Measures) }
            // The title uses a full TextWatcher and acts only in afterTextChanged, so the value is
            // sent once the edit has been applied.
            etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.setIncidentField(s.toString(), AddEditIncidentFields.Title)
                }
            })
            etDesc.onTextChanged { viewModel.setIncidentField(it.toString(), AddEditIncidentFields.Description) }
            etInvestigator.onTextChanged { viewModel.setIncidentField(it.toString(), AddEditIncidentFields.Investigator) }

            // Close goes through the view model instead of calling dismiss() here. The sheet
            // itself closes only when a UIEvent.Dismiss arrives in bindViews.
            tvAddDocument.setOnClickListener { viewModel.onAddDocument() }
            btnClose.setOnClickListener { viewModel.dismiss() }
        }
    }

    /**
     * Both collectors are bound to viewLifecycleOwner, so they run only while the sheet's view
     * exists.
     */
    override fun bindViews() {
        super.bindViews()
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            with(binding) {
                // The save listener is set again on every state emission. It passes the checked
                // chip view ids of three groups, which are the generated ids stored in the chip id
                // maps, not enum values.
                btnSave.setOnClickListener {
                    viewModel.onIncidentSave(
                        cgTypes.checkedChipIds,
                        cgFlightPhase.checkedChipIds,
                        cgStatus.checkedChipIds
                    )
                }
                // Errors are looked up by fixed string keys. A key missing from state.errors gives
                // null to showError.
                titleLayout.showError(state.errors["incidentTitle"])
                tilMeasures.showError(state.errors["measures"])
                tilConsequences.showError(state.errors["consequences"])
                tvTypeError.showError(state.errors["incidentType"])
                tvFlightPhaseError.showError(state.errors["incidentFlightPhase"])
                tvStatusError.showError(state.errors["incidentStatus"])

                // With no incident in the state, no chip or text field is touched. For example, an
                // incident of type Hazard finds typeChipIds[Hazard] and checks that chip in
                // cgTypes.
                state.incident?.let {
                    typeChipIds[it.incidentType]?.let { chipId -> cgTypes.check(chipId) }
                    flightPhaseChipIds[it.flightPhase]?.let { chipId -> cgFlightPhase.check(chipId) }
                    statusChipIds[it.status]?.let { chipId -> cgStatus.check(chipId) }
                    // The stored flag is mapped to an AnswerOptions key by toAnswerOption. In the
                    // other direction, the chip callback in setupHazardOptionsChipGroup writes
                    // "true" for Yes and "false" for any other option.
                    hazardOptionsChipIds[it.hazardPreviousCausedAccident.toAnswerOption()]?.let { chipId ->
                        cgHazardCausedIncident.check(
                            chipId
                        )
                    }
                    etTitle.setTextIfEmpty(it.title)
                    etDesc.setTextIfEmpty(it.description)
                    etInvestigator.setTextIfEmpty(it.investigator)

                    // Consequences and measures are only shown for hazards
                    if (it.incidentType == QuaviniaIncidentType.Hazard) {
                        etConsequences.setTextIfEmpty(it.consequences)
                        etMeasures.setTextIfEmpty(it.proposedMeasures)
                    }
                }

                docsAdapter.setItems(state.documentItems)
            }
        }
        // ViewDocument and AddDocument are handled the same way; they differ only in the document
        // and ownerId they carry into openDocumentFragment.
        viewModel.uiEvent.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
                is UIEvent.ViewDocument -> openDocumentFragment(
                    event.document,
                    event.ownerId
                )

                is UIEvent.AddDocument -> openDocumentFragment(
                    event.document,
                    event.ownerId
                )

                is UIEvent.Message -> Toast.makeText(
                    requireContext(),
                    event.msg,
                    Toast.LENGTH_SHORT
                )
                    .show()

                is UIEvent.LoadingState -> binding.flLoading.isVisible = event.isLoading
            }
        }
    }

    /**
     * The DocumentFragment reports saves, updates and deletes straight to the view model through
     * method references. Nothing is returned to this fragment.
     */
    private fun openDocumentFragment(document: QuaviniaDocument?, ownerId: String?) {
        val fragment = DocumentFragment.newInstance(
            onDocumentSaved = viewModel::onDocumentAdded,
            onDocumentUpdated = viewModel::onDocumentUpdated,
            onDocumentDeleted = viewModel::onDocumentDeleted,
        )
        // bundleOf accepts the document only if its type can be stored in a Bundle, such as
        // Parcelable or Serializable. Otherwise it throws IllegalArgumentException.
        fragment.arguments = bundleOf(
            "document" to document,
            "ownerId" to ownerId
        )
        // The child fragment manager places the document screen in sheetContainer inside this
        // sheet. Adding it to the back stack lets back navigation pop it and return to the
        // incident form.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                nl.quavinia.R.anim.fade_in,
                nl.quavinia.R.anim.fade_out,
                nl.quavinia.R.anim.fade_in,
                nl.quavinia.R.anim.fade_out
            )
            .replace(
                R.id.sheetContainer,
                fragment,
                DocumentFragment::class.java.name
            ).run {
                addToBackStack(DocumentFragment::class.java.name)
                commit()
            }
    }

    private fun setupAnonymousReportingChipGroup(binding: FlightplanSheetAddEditIncidentBinding) {
        // Chip labels are the raw AnswerOptions names. The selection callback is empty, so the
        // view model is never told of a change here.
        AnswerOptions.values().forEach { option ->
            binding.cgAnonymousReport.addView(
                requireContext().createChoiceChip(option.name) {}.apply {
                    this.id = View.generateViewId()
                    reportAnonymouslyChipIds[option] = id
                }
            )
        }
    }

    /**
     * The callback acts only when a chip becomes checked (it is true), so unchecking alone sends
     * nothing. The flag is sent as the string "true" or "false".
     */
    private fun setupHazardOptionsChipGroup(binding: FlightplanSheetAddEditIncidentBinding) {
        AnswerOptions.values().forEach { option ->
            binding.cgHazardCausedIncident.addView(
                requireContext().createChoiceChip(option.name) {
                    if (it) {
                        viewModel.setIncidentField(
                            (option == AnswerOptions.Yes).toString(),
                            AddEditIncidentFields.HazardPrevCausedAccident
                        )
                    }
                }.apply {
                    this.id = View.generateViewId()
                    hazardOptionsChipIds[option] = id
                }
            )
        }
    }

    /**
     * Labels come from each status's string resource, but the value sent is type.name, the enum
     * constant name, for the view model to resolve.
     */
    private fun setupStatusChipGroup(binding: FlightplanSheetAddEditIncidentBinding) {
        QuaviniaIncidentStatus.values().forEach { type ->
            binding.cgStatus.addView(
                requireContext().createChoiceChip(resources.getString(type.stringRes)) {
                    if (it) {
                        viewModel.setIncidentField(type.name, AddEditIncidentFields.Status)
                    }
                }.apply {
                    this.id = View.generateViewId()
                    statusChipIds[type] = id
                }
            )
        }
    }

    /**
     * Works like the status group: localized label, enum constant name sent, and only on check.
     */
    private fun setupFlightPhasesChipGroup(binding: FlightplanSheetAddEditIncidentBinding) {
        QuaviniaIncidentFlightPhase.values().forEach { type ->
            binding.cgFlightPhase.addView(
                requireContext().createChoiceChip(resources.getString(type.stringRes)) {
                    if (it) viewModel.setIncidentField(
                        type.name,
                        AddEditIncidentFields.FlightPhase
                    )
                }.apply {
                    this.id = View.generateViewId()
                    flightPhaseChipIds[type] = id
                }
            )
        }
    }

    /**
     * Type labels use the raw enum name, unlike status and flight phase.
     */
    private fun setupTypesChipGroup(binding: FlightplanSheetAddEditIncidentBinding) {
        QuaviniaIncidentType.values().forEach { type ->
            binding.cgTypes.addView(
                requireContext().createChoiceChip(type.name) {
                    // This line runs on both check and uncheck, so unchecking the Hazard chip
                    // hides llHazardInfo. Checking Hazard shows it, and checking any other type
                    // sets it hidden.
                    binding.llHazardInfo.isVisible = it && type == QuaviniaIncidentType.Hazard
                    if (it) {
                        viewModel.setIncidentField(
                            type.name,
                            AddEditIncidentFields.Type
                        )
                    }
                }.apply {
                    // Chip ids are generated at runtime with View.generateViewId, so they cannot
                    // clash with the layout's own ids. This map is the only link back from a
                    // checked id to its type.
                    this.id = View.generateViewId()
                    typeChipIds[type] = id
                }
            )
        }
    }

    companion object {
        /**
         * Sets the fields directly on the new instance instead of through an arguments Bundle. The
         * onIncidentSave callback therefore travels by reference to viewModel.setup.
         */
        fun newInstance(
            parentId: String?,
            incident: QuaviniaIncident?,
            incidentLocation: QuaviniaLocation?,
            onIncidentSave: (QuaviniaIncident) -> (Unit)
        ): AddEditIncidentSheetFragment {
            return AddEditIncidentSheetFragment().apply {
                this.initParentId = parentId
                // A null incident becomes an empty QuaviniaIncident, so the sheet opens in add mode
                // with nothing prefilled.
                this.initIncident = incident ?: QuaviniaIncident()
                this.initLocation = incidentLocation
                this.initOnIncidentSave = onIncidentSave
            }
        }
    }
}
