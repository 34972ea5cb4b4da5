/*
 * Shows a bottom sheet listing items of any type T. newInstance stores the items, the click
 * listener and the dismiss flag in plain fields. initViews runs the base setup, hands those fields
 * to ListSheetViewModel and attaches the adapter, whose clicks go to the view model. bindViews
 * collects the view model's events and dismisses on Dismiss, and it pushes each emitted state's
 * items into the adapter.
 */
package nl.quavinia.core.sheets.list

import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.core.databinding.CoreSheetListBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListSheetFragment<T : Any> : BaseSheetFragment(R.layout.core_sheet_list) {

    private val binding by viewBinding<CoreSheetListBinding>()

    override val classTag = "ListSheet"

    private val viewModel: ListSheetViewModel<T> by viewModel()

    /**
     * These defaults stay in place unless newInstance overwrites them.
     */
    private var dismissOnClick: Boolean = false
    private var onListItemClickListener: (item: T) -> Unit = {}
    private var items = emptyList<GenericListItem<T>>()
    /**
     * Item clicks go to the view model, not straight to onListItemClickListener.
     */
    private var adapter = SearchAdapter<T> { item -> viewModel.onListItemClicked(item) }

    override fun initViews() {
        behavior = BottomSheetBehavior.from(binding.layoutContent)
        bgMask = binding.vBgMask
        super.initViews()
        // This reads the fields that newInstance filled before the view existed.
        viewModel.setup(items, onListItemClickListener, dismissOnClick)
        binding.rvItems.adapter = adapter

        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun bindViews() {
        super.bindViews()
        // Collection is bound to the view's lifecycle, not the fragment's.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is ListSheetUIEvent.Dismiss -> dismiss()
            }
        }
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.setItems(state.items)
        }
    }

    companion object {
        fun <T : Any> newInstance(
            items: List<GenericListItem<T>>,
            onClickListener: (item: T) -> Unit,
            dismissOnClick: Boolean = false,
        ): ListSheetFragment<T> {
            val fragment = ListSheetFragment<T>()
            fragment.items = items
            fragment.onListItemClickListener = onClickListener
            fragment.dismissOnClick = dismissOnClick
            return fragment
        }
    }
}
