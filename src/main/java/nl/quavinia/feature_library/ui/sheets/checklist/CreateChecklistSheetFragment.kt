/*
 * Shows a bottom sheet for creating a checklist, optionally seeded with an existing one through
 * newInstance. initViews sets up the sheet before the base setup runs, passes the seed checklist
 * and dismiss callback to the view model, and builds an adapter whose text and type callbacks go
 * straight to the view model. bindViews then renders each emitted state's items and reacts to
 * one-off events by dismissing or showing a toast.
 */
package nl.quavinia.feature_library.ui.sheets.checklist

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.databinding.LibrarySheetChecklistCreateBinding
import nl.quavinia.feature_library.ui.sheets.adapter.CreateChecklistAdapter
import nl.quavinia.feature_library.ui.sheets.adapter.items.InputField
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateChecklistSheetFragment : BaseSheetFragment(R.layout.library_sheet_checklist_create) {

    override val classTag = "CreateChecklist"
    override var dismissOnMaskClick = false

    /**
     * Assigned only in newInstance and read once in initViews; null when no checklist is passed.
     */
    private var initChecklist: QuaviniaChecklist? = null

    private val binding: LibrarySheetChecklistCreateBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: CreateChecklistViewModel by viewModel()

    private var adapter: CreateChecklistAdapter? = null

    override fun initViews() {
        // Behavior and mask are set before super.initViews runs, so the base setup works with this
        // layout's views.
        behavior = BottomSheetBehavior.from(binding.layoutContent)
        bgMask = binding.vBgMask
        super.initViews()
        viewModel.setup(initChecklist, onDismiss)

        binding.apply {
            // The adapter only forwards edits and type picks; the view model keeps the state and
            // sends it back through uiState.
            adapter = CreateChecklistAdapter(context = requireContext(),
                onTextChanged = { text: String, field: InputField ->
                    viewModel.onTextChanged(text, field)
                },
                onTypeSelected = { type: QuaviniaChecklistType ->
                    viewModel.onTypeSelected(type)
                })

            // Converts 16 to pixels with toPx for the spacing between items.
            rvItems.addItemDecoration(RecyclerViewMargin(requireContext().toPx(16).toInt()))
            rvItems.adapter = adapter

            btnClose.setOnClickListener { viewModel.dismiss() }
            btnSave.setOnClickListener { viewModel.save() }
        }
    }

    override fun bindViews() {
        super.bindViews()

        // Each new state replaces the adapter's items; the safe call is needed because adapter is
        // a nullable field.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter?.setItems(state.items)
        }

        // Dismiss closes the sheet, and Message shows a toast built from the event's resource id.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
                is UIEvent.Message -> showToast(event.resId)
            }
        }
    }

    companion object {
        /**
         * The checklist defaults to null, which gives an unseeded sheet.
         */
        fun newInstance(checklist: QuaviniaChecklist? = null): CreateChecklistSheetFragment {
            return CreateChecklistSheetFragment().apply {
                initChecklist = checklist
            }
        }
    }
}
