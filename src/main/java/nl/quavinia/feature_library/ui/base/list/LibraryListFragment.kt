/*
 * Base screen for a searchable list of library entities; subclasses supply the view model and the
 * create and open destinations. Setup connects the recycler view, the back and add buttons and the
 * search field to the view model, then calls its init. Binding collects one-off events, which
 * become back navigation, the subclass navigation hooks or a toast. It also collects state to
 * refill the adapter, toggle the empty placeholder and drive the shimmer.
 */
package nl.quavinia.feature_library.ui.base.list

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.data.models.library.LibraryEntity
import nl.quavinia.feature_library.databinding.FragmentLibraryListBinding

abstract class LibraryListFragment<T : LibraryEntity> : BaseFragment() {

    protected val binding by viewBinding(FragmentLibraryListBinding::class.java, CreateMethod.BIND)

    abstract val viewModel: LibraryListViewModel<T>

    /**
     * The adapter is built with the fragment, but the click lambda reads viewModel only when an
     * item is tapped, after the subclass has supplied it.
     */
    val adapter = SearchAdapter<T> {
        viewModel.onListItemClick(it)
    }

    override fun initViews() {
        // A spacing of 16 is converted by toPx and truncated to whole pixels.
        binding.rvItems.addItemDecoration(RecyclerViewMargin(requireContext().toPx(16).toInt()))
        binding.rvItems.adapter = adapter
        binding.btnBack.setOnClickListener {
            viewModel.navigatePop()
        }
        binding.btnAdd.setOnClickListener {
            viewModel.navigateCreate()
        }
        binding.etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit sends the full current text to filter, not just the changed part.
            override fun afterTextChanged(s: Editable?) {
                viewModel.filter(s.toString())
            }

        })
        viewModel.init()
    }

    override fun bindViews() {
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is LibraryListUIEvent.Navigation.Pop -> {
                    findNavController().popBackStack()
                }

                is LibraryListUIEvent.Navigation.Create -> {
                    navigateCreate()
                }

                is LibraryListUIEvent.Navigation.Open -> {
                    navigateOpen(event.itemId)
                }

                is LibraryListUIEvent.Message ->{
                    showToast(event.messageRes)
                }
            }
        }
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.setItems(state.items)
            // The placeholder shows only for an empty list outside initial loading. For example,
            // no items with isInitLoading false gives VISIBLE, while the same empty list during
            // the initial load stays GONE.
            binding.llPlaceholder.visibility = if (state.items.isNotEmpty() || state.isInitLoading) View.GONE else View.VISIBLE
            handleLoadingState(state.isInitLoading)
        }
    }

    abstract fun navigateCreate()
    abstract fun navigateOpen(itemId: String)

    override fun handleLoadingState(isLoading: Boolean) {
        super.handleLoadingState(isLoading)
        // Shimmer already in the requested state
        if (binding.shimmer.isVisible == isLoading) {
            return
        }
        if(isLoading) {
            binding.shimmer.startShimmer()
        } else {
            binding.shimmer.stopShimmer()
        }
        // Visibility is set after the start or stop, so it records the current state that the
        // check above compares against.
        binding.shimmer.isVisible = isLoading
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.cancelObserving()
    }
}
