/*
 * Shows a bottom sheet for creating or editing one checklist item. newInstance stores the item,
 * the checklist and a wrapped dismiss callback in fields. initViews hands these to the view
 * model's setup and wires the buttons and list edits to it. bindViews then renders the view
 * model's state and reacts to its events, so the fields must be set through newInstance before the
 * view is created.
 */
package nl.quavinia.feature_library.ui.sheets.checklist_item

import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.databinding.LibrarySheetChecklistCreateBinding
import nl.quavinia.feature_library.ui.sheets.adapter.CreateChecklistAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateChecklistItemSheetFragment :
    BaseSheetFragment(R.layout.library_sheet_checklist_create) {

    /**
     * Taps on the background mask do not close this sheet; closing goes through btnClose and the
     * view model instead.
     */
    override var dismissOnMaskClick: Boolean = false

    private val binding: LibrarySheetChecklistCreateBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: CreateChecklistItemViewModel by viewModel()

    /**
     * Set in initViews; the state collector reaches it with a safe call, so any state arriving
     * while it is null is not rendered.
     */
    private var adapter: CreateChecklistAdapter? = null

    private var initItem: QuaviniaChecklistItem? = null
    private var initChecklist: QuaviniaChecklist? = null

    override fun initViews() {
        // behavior and bgMask are assigned before super.initViews, so the base class already has
        // them when it runs.
        behavior = BottomSheetBehavior.from(binding.layoutContent)
        bgMask = binding.vBgMask
        super.initViews()
        viewModel.setup(initItem, initChecklist, onDismiss)

        with(binding) {
            adapter = CreateChecklistAdapter(
                context = requireContext(),
                onTextChanged = { text, id -> viewModel.onTextChanged(text, id) },
                onTypeSelected = { },
            )
            // 16 is converted with toPx and used as the spacing between list items.
            rvItems.addItemDecoration(RecyclerViewMargin(requireContext().toPx(16).toInt()))
            rvItems.adapter = adapter

            btnClose.setOnClickListener { viewModel.dismiss() }
            btnSave.setOnClickListener { viewModel.save() }
            btnRemove.setOnClickListener { viewModel.delete() }
        }
    }

    override fun bindViews() {
        super.bindViews()

        // Each state replaces the adapter's whole list and shows the remove button only when the
        // state allows it.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter?.setItems(state.items)
            binding.btnRemove.visibility =
                if (state.isRemoveButtonVisible) View.VISIBLE else View.GONE
        }

        // Dismiss events close the sheet, and Message events show a toast built from the string
        // resource id the event carries.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
                is UIEvent.Message -> showToast(event.resId)
            }
        }
    }

    override val classTag: String
        get() = "CreateChecklist"

    companion object {

        fun newInstance(
            checklistItem: QuaviniaChecklistItem?,
            checklist: QuaviniaChecklist,
            onDismiss: () -> Unit,
        ): CreateChecklistItemSheetFragment {
            return CreateChecklistItemSheetFragment().apply {
                // checklistItem may be null while checklist is required; both are passed unchanged
                // to viewModel.setup in initViews.
                initItem = checklistItem
                initChecklist = checklist
                // Notify the caller, then collapse the sheet
                this.onDismiss = {
                    onDismiss()
                    this.behavior?.setState(STATE_COLLAPSED)
                }
            }
        }

    }
}
