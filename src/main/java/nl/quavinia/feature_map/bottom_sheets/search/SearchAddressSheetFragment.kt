/*
 * Shows an address search bottom sheet whose results list is driven by SearchAddressViewModel
 * state. newInstance stores the caller's click and text callbacks. initViews passes those
 * callbacks to the view model's setup and forwards search text to it. bindViews renders the items
 * of each emitted state. Picking an address notifies the view model and dismisses the sheet.
 */
package nl.quavinia.feature_map.bottom_sheets.search

import androidx.core.view.isInvisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.core.databinding.CoreSheetSearchBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.onTextChanged
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.feature_map.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchAddressSheetFragment : BaseSheetFragment(nl.quavinia.core.R.layout.core_sheet_search) {

    override val classTag: String = "SearchAddressDialog"

    private val binding: CoreSheetSearchBinding by viewBinding(createMethod = CreateMethod.BIND)
    private val adapter = SearchAdapter<QuaviniaAddress> { viewModel.onAddressClick(it); dismiss(); }
    /**
     * Both callbacks default to no-ops. newInstance replaces them, and this must happen before
     * initViews hands them to the view model.
     */
    private var onTextChanged: (String) -> Unit = { }
    private var onAddressClick: (QuaviniaAddress) -> Unit = { }

    private val viewModel by viewModel<SearchAddressViewModel>()

    override fun initViews() {
        // Set behaviour settings
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask
        super.initViews()

        // The current callback values are passed here, so reassigning these fields later would not
        // reach the view model.
        viewModel.setup(
            addressOnClick = this@SearchAddressSheetFragment.onAddressClick,
            onTextChanged = this@SearchAddressSheetFragment.onTextChanged,
        )

        // Initialise ui elements
        with(binding) {
            // Adds a margin decoration of 16 dp, converted to pixels, to the results list.
            rvItems.addItemDecoration(
                RecyclerViewMargin(requireContext().toPx(16).toInt())
            )
            tvTitle.text = getString(R.string.map_search_address)
            btnClose.setOnClickListener { dismiss() }
            // The done button is made invisible rather than gone, so it still takes up its layout
            // space.
            btnDone.isInvisible = true
            // Every edit to the search field is sent to the view model as a plain string.
            etSearch.onTextChanged { viewModel.onSearchTextChanged(it.toString()) }
        }
    }

    override fun bindViews() {
        super.bindViews()

        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.items = state.items
            // The adapter is reattached on every emission, after its items have been replaced.
            binding.rvItems.adapter = adapter
        }
    }

    /**
     * Items are routed to the view model instead of the adapter, so the list changes only through
     * the uiState collection in bindViews.
     */
    fun setItems(items: List<GenericListItem<QuaviniaAddress>>) {
        viewModel.setSearchItems(items)
    }

    companion object {
        fun newInstance(
            onClickListener: (QuaviniaAddress) -> Unit,
            onTextChanged: (String) -> Unit,
        ): SearchAddressSheetFragment =
            SearchAddressSheetFragment().apply {
                onAddressClick = onClickListener
                this.onTextChanged = onTextChanged
            }
    }
}
