/*
 * Shows items in a bottom sheet, with an optional search field, and passes the tapped item to a
 * listener. `newInstance` stores the initial state, listener and dismiss flag in fields.
 * `initViews` hands these to the view model, which owns the state from then on. `bindViews` draws
 * each emitted state and closes the sheet on `Dismiss`, while `setItems` and `setLoading` pass
 * straight through to the view model.
 */
package nl.quavinia.core.sheets.search

import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.core.databinding.CoreSheetSearchBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.onTextChanged
import nl.quavinia.core.sheets.BaseSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchSheetFragment<T : Any>() : BaseSheetFragment(R.layout.core_sheet_search) {
    private val binding: CoreSheetSearchBinding by viewBinding(CreateMethod.BIND)
    override val classTag = "SearchDialog"
    private val viewModel: SearchViewModel<T> by viewModel()

    var dismissOnClick: Boolean = false
    private var showDoneButton: Boolean = false
    private var title: String = ""
    private var items: List<GenericListItem<T>> = emptyList()
    private var enableSearch: Boolean = true

    /**
     * Built from the default field values when the object is created; `newInstance` replaces it
     * before `initViews` reads it.
     */
    private var initUIState: UIState = UIState(items, emptyList(), "", title, enableSearch, showDoneButton)

    var onSearchItemClickedListener: (T) -> Unit = {}

    /**
     * Reads `dismissOnClick` from the view model rather than the field, because only the view
     * model's value is kept when `setup` is skipped on a later view.
     */
    private val adapter = SearchAdapter<T> { item ->
        viewModel.onSearchItemClickedListener(item)
        if (viewModel.dismissOnClick) {
            dismiss()
        }
    }

    override fun initViews() {
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask
        super.initViews()
        binding.btnDone.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        // Runs on every text change; the view model ignores a query equal to the current one.
        binding.etSearch.onTextChanged { viewModel.filter(it.toString()) }
        binding.rvItems.adapter = this.adapter
        // The empty listener makes the loading overlay take taps, so the list beneath cannot be
        // clicked while loading.
        binding.flLoading.setOnClickListener { }

        // The view model keeps the listener as `(Any) -> Unit`, so the typed listener is cast to
        // fit.
        @Suppress("UNCHECKED_CAST")
        viewModel.setup(initUIState, dismissOnClick, onSearchItemClickedListener as (Any) -> Unit)
    }

    override fun bindViews() {
        super.bindViews()
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
            }
        }
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.setItems(state.filteredItems)
            binding.tvTitle.text = state.title

            binding.btnDone.isVisible = state.showDoneButton
            binding.searchLayout.isVisible = state.enableSearch
            // Restores the saved query only into an empty field, so typing isn't overwritten on
            // each new state. The filter call this triggers returns early because the query
            // matches.
            if (binding.etSearch.text.isNullOrEmpty()) binding.etSearch.setText(state.query)

            handleLoadingState(state.isLoading)
        }
    }

    fun setItems(items: List<GenericListItem<*>>) {
        viewModel.setItems(items)
    }

    fun setLoading(isLoading: Boolean) {
        viewModel.setIsLoading(isLoading)
    }

    override fun handleLoadingState(isLoading: Boolean) {
        super.handleLoadingState(isLoading)
        binding.flLoading.isVisible = isLoading
    }

    companion object {
        fun <T : Any> newInstance(
            initState: UIState,
            onClickListener: (T) -> Unit,
            dismissOnClick: Boolean = false,
        ): SearchSheetFragment<T> {
            // The values are set as fields on the new instance, not as arguments, and reach the
            // view model in `initViews`.
            return SearchSheetFragment<T>().apply {
                initUIState = initState
                onSearchItemClickedListener = onClickListener
                this.dismissOnClick = dismissOnClick
            }
        }
    }
}
