/*
 * Shows warnings from its view model in a list and closes by popping the parent back stack.
 * initViews attaches the adapter and sends both the close button and the outside area to close.
 * bindViews collects the view model's UI state and passes each emitted item list to the adapter.
 */
package nl.quavinia.dji.ui.warnings

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.dji.ui.warnings.adapter.DjiWarningsAdapter
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.FragmentDjiWarningsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DjiWarningsFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_dji_warnings
    /**
     * Binds to the view already inflated from layoutRes rather than inflating a new one.
     */
    private val binding: FragmentDjiWarningsBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: DjiWarningsViewModel by viewModel()

    private val adapter = DjiWarningsAdapter()

    override fun initViews() {
        binding.rvItems.adapter = adapter
        binding.btnClose.setOnClickListener { close() }
        binding.outsideView.setOnClickListener { close() }
    }

    override fun bindViews() {
        // Collection is tied to viewLifecycleOwner, so updates follow the view's lifetime rather
        // than the fragment's.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            adapter.setItems(uiState.items)
        }
    }

    private fun close() {
        // popBackStack removes the parent manager's top back-stack entry asynchronously, so this
        // closes only if that entry shows this fragment.
        parentFragmentManager.popBackStack()
    }
}
