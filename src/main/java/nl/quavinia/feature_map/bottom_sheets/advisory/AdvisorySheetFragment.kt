/*
 * Shows one advisory in a bottom sheet, with its title, a list of detail rows and a close button.
 * The advisory given to newInstance goes to AdvisoryViewModel during initViews. bindViews then
 * collects the view model's state while the view lifecycle is active and redraws the title and
 * rows for each emitted state. If no advisory was set, the view model keeps its default state, so
 * the title stays empty and the list is never filled.
 */
package nl.quavinia.feature_map.bottom_sheets.advisory

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior

import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory
import nl.quavinia.feature_map.R
import nl.quavinia.feature_map.bottom_sheets.advisory.adapter.AdvisoryDetailsAdapter
import nl.quavinia.feature_map.bottom_sheets.advisory.adapter.UIState
import nl.quavinia.feature_map.bottom_sheets.advisory.adapter.model.AdvisoryDetailListItem
import nl.quavinia.feature_map.databinding.MapSheetAdvisoryBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class AdvisorySheetFragment : BaseSheetFragment(R.layout.map_sheet_advisory) {
    companion object {
        fun newInstance(advisory: QuaviniaAdvisory) = AdvisorySheetFragment().apply {
            this.advisory = advisory
        }
    }

    /**
     * Set only through newInstance, so it stays null for an instance created any other way.
     */
    private var advisory: QuaviniaAdvisory? = null

    override val classTag: String = "AdvisoryDialog"

    private val binding: MapSheetAdvisoryBinding by viewBinding(CreateMethod.BIND)

    private val adapter: AdvisoryDetailsAdapter = AdvisoryDetailsAdapter()

    private val viewmodel: AdvisoryViewModel by viewModel()

    override fun initViews() {
        // Both are assigned before the base initViews runs, so they are in place when it runs.
        behavior = BottomSheetBehavior.from(binding.layoutContent)
        bgMask = binding.vBgMask

        super.initViews()

        advisory?.let {
            viewmodel.setup(it)
        }
    }

    override fun bindViews() {
        super.bindViews()

        viewmodel
            .uiState
            .collectWithLifecycle(viewLifecycleOwner) { state: UIState ->
                with(binding) {
                    tvTitle.text = state.advisory?.title ?: ""
                    btnClose.setOnClickListener {
                        dismiss()
                    }

                    // Converts 24 to pixels for the current screen, then truncates the result to
                    // an int.
                    val margin = requireContext().toPx(24).toInt()
                    val itemDecor = RecyclerViewMargin(margin)
                    rvItems.addItemDecoration(itemDecor)

                    rvItems.adapter = adapter


                    // When the advisory or its details are null, the adapter keeps whatever rows
                    // it already has.
                    state.advisory?.details?.let {
                        adapter.setItems(it.map {
                            AdvisoryDetailListItem(
                                it
                            )
                        }) {
                            // Runs once the new list has been applied and redraws every row.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
    }
}
