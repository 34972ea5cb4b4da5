/*
 * Shows a bottom sheet that lists selectable blocks, with an optional search field that filters
 * them. The Builder gathers options into a UIState, and newInstance stores that state, the click
 * callback and the dismiss flag on a new fragment. initViews hands those values to the view model
 * through setup. bindViews then renders each emitted UIState and closes the sheet on Dismiss
 * events. The fields must therefore be set before initViews runs.
 */
package nl.quavinia.core.sheets.search_blocks

import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.adapters.BlockAdapter
import nl.quavinia.core.adapterdelegates.items.BlockListItem
import nl.quavinia.core.databinding.CoreSheetSearchBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.onTextChanged
import nl.quavinia.core.sheets.BaseSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchBlockSheetFragment<T : Any> : BaseSheetFragment(R.layout.core_sheet_search) {

    override val classTag: String = "SearchBlockSheet"
    /**
     * BIND attaches to the view the constructor's layout already inflated, rather than inflating a
     * new one.
     */
    private val binding: CoreSheetSearchBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModel<SearchBlockViewModel>()
    private var initState: UIState = UIState()
    /**
     * Holds the caller's callback only until initViews passes it to the view model.
     */
    private var initCallback: (T) -> Unit = {}
    private var dismissOnClick = false

    /**
     * The dismiss check reads the view model's flag, which setup copies from this fragment's
     * field.
     */
    private val adapter = BlockAdapter<T> {
        viewModel.onClick(it)
        if (viewModel.dismissOnClick) dismiss()
    }

    override fun initViews() {
        // Behaviour and background mask are handed to the base class before its own initViews
        // runs.
        val behavior = BottomSheetBehavior.from(binding.clContent)
        this.behavior = behavior
        bgMask = binding.vBgMask
        super.initViews()
        with(binding) {
            btnDone.setOnClickListener { dismiss() }

            btnClose.setOnClickListener { dismiss() }

            // Every edit re-filters using the whole current text, not just the changed part.
            etSearch.onTextChanged {
                viewModel.filter(it.toString())
            }

            rvItems.adapter = adapter
            // The view model works with untyped items, so the typed callback is widened here
            @Suppress("UNCHECKED_CAST")
            viewModel.setup(initState, dismissOnClick, initCallback as (Any) -> Unit)
        }
    }

    override fun bindViews() {
        super.bindViews()
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
            }
        }
        // Each emission replaces the adapter's contents with the current filtered list.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.setItems(state.filteredItems)
            with(binding) {
                tvTitle.setText(state.title)
                btnDone.isVisible = state.showDoneButton
                searchLayout.isVisible = state.enableSearch
                // The query is only written into an empty field. If the user has typed "ab", a
                // later state leaves it alone, so emissions never overwrite input or re-trigger
                // onTextChanged.
                if (etSearch.text.isNullOrEmpty()) etSearch.setText(state.query)
            }
        }
    }

    data class Builder<T : Any>(
        private var title: String = "",
        private var items: List<BlockListItem<T>> = listOf(),
        private var enableSearch: Boolean = true,
        private var onClickListener: (T) -> Unit = {},
        private var showDoneButton: Boolean = false,
        private var dismissOnClick: Boolean = false
    ) {
        fun title(text: String) = apply { this.title = text }
        fun items(list: List<BlockListItem<T>>) = apply { this.items = list }
        fun enableSearch(isEnabled: Boolean) = apply { this.enableSearch = isEnabled }
        fun onClick(callback: (T) -> Unit) = apply { this.onClickListener = callback }
        fun showDoneButton(isVisible: Boolean) = apply { this.showDoneButton = isVisible }
        fun dismissOnClick(isEnabled: Boolean) = apply { this.dismissOnClick = isEnabled }

        fun build(): SearchBlockSheetFragment<T> {
            // filteredItems starts equal to items, so the full list shows before any query.
            val state = UIState(
                items = items,
                filteredItems = items,
                title = title,
                enableSearch = enableSearch,
                showDoneButton = showDoneButton
            )
            return newInstance(state, dismissOnClick, onClickListener)
        }
    }

    companion object {
        fun <T : Any> newInstance(
            state: UIState,
            dismissOnClick: Boolean,
            callback: (T) -> Unit,
        ): SearchBlockSheetFragment<T> {
            // Values are assigned onto the fresh instance, not passed through a Bundle.
            return SearchBlockSheetFragment<T>().apply {
                initState = state
                initCallback = callback
                this.dismissOnClick = dismissOnClick
            }
        }
    }
}
