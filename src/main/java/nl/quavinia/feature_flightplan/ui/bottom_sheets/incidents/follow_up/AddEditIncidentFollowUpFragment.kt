/*
 * Shows a bottom sheet for adding or editing an incident follow-up. newInstance stores the
 * incident id, existing follow-up and save callback in fields, and initViews passes them to the
 * view model. initViews also wires the description field and buttons to view-model calls.
 * bindViews then reacts to one-off UI events and to state holding the attached documents.
 * Documents open in a child DocumentFragment, whose save, update and delete callbacks go back to
 * the view model, which refreshes the list.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.follow_up

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.onTextChanged
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.ui_defaults.common.document.DocumentFragment
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.IncidentSheetAddEditFollowupBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Overrides the base sheet's mask-click flag to false.
 */
class AddEditIncidentFollowUpFragment : BaseSheetFragment(R.layout.incident_sheet_add_edit_followup) {
    override var dismissOnMaskClick: Boolean = false

    private val vb: IncidentSheetAddEditFollowupBinding by viewBinding()
    private val viewModel: AddEditIncidentFollowUpViewModel by viewModel()
    override val classTag: String
        get() = "AddEditIncidentFollowUp"

    /**
     * Tapping a listed document opens it for editing with no owner id, whereas adding a new one
     * passes an owner id and no document.
     */
    private val adapter = SearchAdapter<QuaviniaDocument>({ document -> openDocumentFragment(document, null) })

    /* Set by newInstance and handed to the view model in initViews. */
    private var initIncidentId: String? = null
    private var initFollowUp: QuaviniaIncidentFollowUp? = null
    private var initOnFollowUpSave: () -> Unit = {}

    override fun initViews() {
        // The sheet behaviour comes from clContent, and both it and the mask view are assigned
        // before the base class's initViews runs.
        behavior = BottomSheetBehavior.from(vb.clContent)
        bgMask = vb.vBgMask
        super.initViews()

        // The view model is initialised only when newInstance supplied an incident id; otherwise
        // init is skipped.
        initIncidentId?.let {
            viewModel.init(it, initFollowUp, initOnFollowUpSave)
        }

        vb.apply {
            rvDocuments.adapter = adapter
            // A null follow-up, meaning a new one, starts with an empty description.
            etDescription.setText(initFollowUp?.description ?: "")
            // Every edit sends the whole current text to the view model.
            etDescription.onTextChanged { text ->
                viewModel.updateDescription(text.toString())
            }
            tvAddDocument.setOnClickListener {
                viewModel.onAddDocument()
            }

            btnClose.setOnClickListener { dismiss() }
            // Saving goes through the view model; closing the sheet afterwards arrives as a
            // Dismiss event.
            btnSave.setOnClickListener { viewModel.onFollowUpSave() }
        }
    }

    override fun bindViews() {
        super.bindViews()
        // Collection is tied to the view lifecycle, so events are handled only while the view
        // exists.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                AddEditIncidentFollowUpUIEvent.Dismiss -> dismiss()
                is AddEditIncidentFollowUpUIEvent.Message -> Toast.makeText(requireContext(), event.msg, Toast.LENGTH_SHORT).show()
                is AddEditIncidentFollowUpUIEvent.AddDocument -> openDocumentFragment(ownerId = event.ownerId)
                is AddEditIncidentFollowUpUIEvent.LoadingState -> {
                    vb.flLoading.visibility = if (event.isLoading) View.VISIBLE else View.GONE
                }
            }
        }

        // Each emitted state replaces the adapter's whole item list.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.setItems(state.documentItems)
        }
    }

    /**
     * With a document it opens that document; with a null document and an ownerId it opens an
     * empty form for a new one.
     */
    private fun openDocumentFragment(
        document: QuaviniaDocument? = null,
        ownerId: String?
    ) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                nl.quavinia.R.anim.fade_in,
                nl.quavinia.R.anim.fade_out,
                nl.quavinia.R.anim.fade_in,
                nl.quavinia.R.anim.fade_out
            )
            .replace(R.id.sheetContainer, DocumentFragment.newInstance(
                onDocumentSaved = viewModel::onDocumentAdded,
                onDocumentUpdated = viewModel::onDocumentUpdated,
                onDocumentDeleted = viewModel::onDocumentDeleted
            ).apply {
                // DocumentFragment receives its input under the keys "document" and "ownerId".
                arguments = bundleOf("document" to document, "ownerId" to ownerId)
            }, DocumentFragment::class.java.name)
            .addToBackStack(DocumentFragment::class.java.name)
            .commit()
    }

    /**
     * The constructor takes no arguments, so the inputs are set on the new instance's fields.
     */
    companion object {
        fun newInstance(
            incidentId: String,
            followUp: QuaviniaIncidentFollowUp?,
            onFollowUpSave: () -> Unit
        ) = AddEditIncidentFollowUpFragment().apply {
            initIncidentId = incidentId
            initFollowUp = followUp
            initOnFollowUpSave = onFollowUpSave
        }
    }
}
