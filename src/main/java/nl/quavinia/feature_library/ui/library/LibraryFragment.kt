/*
 * Shows the library screen as a list whose rows come from the view model's state. Tapping a row is
 * passed to the view model, which answers with navigation events that the fragment turns into
 * nav-graph actions. initViews sets up the adapter, the title and a back handler, and bindViews
 * collects events and state while the view exists. Back pops the fragment's nav stack when there
 * is an earlier entry; otherwise it hands the press to the activity.
 */
package nl.quavinia.feature_library.ui.library

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.databinding.FragmentLibraryBinding
import nl.quavinia.feature_library.model.LibraryEntity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LibraryFragment: BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_library

    private val binding: FragmentLibraryBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: LibraryViewModel by viewModel()

    private val adapter: SearchAdapter<LibraryEntity> = SearchAdapter { viewModel.onEntitySelected(it) }

    override fun initViews() {
        with(binding) {
            rvItems.adapter = adapter

            tvTitle.text = getString(R.string.library_title)
        }

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not add a second handler.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (findNavController().previousBackStackEntry != null) {
                        findNavController().popBackStack()
                    } else {
                        // The callback is disabled first so the dispatcher skips it on the next
                        // press; otherwise the activity's onBackPressed would route straight back
                        // into this handler.
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    override fun bindViews() {
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Navigation.Checklists -> findNavController().navigate(
                    LibraryFragmentDirections.actionLibraryFragmentToChecklistListFragment()
                )
                UIEvent.Navigation.Documents -> findNavController().navigate(LibraryFragmentDirections.actionLibraryFragmentToDocumentListFragment())
            }
        }

        // Each new state replaces the adapter's whole item list.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.setItems(state.listItems)
        }
    }
}
