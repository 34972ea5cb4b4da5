/*
 * Shows the battery library list on top of the shared library list screen. It supplies the view
 * model, the layout and the battery-specific title and empty-state text and image. It also maps
 * the base class's create and open callbacks to navigation actions for the battery update and
 * details screens.
 */
package nl.quavinia.feature_library.ui.batteries.list

import androidx.navigation.fragment.findNavController
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.list.LibraryListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class BatteriesListFragment : LibraryListFragment<QuaviniaBattery>() {

    /**
     * Resolved lazily through Koin the first time the property is read.
     */
    override val viewModel: BatteriesListViewModel by viewModel()

    override val layoutRes = R.layout.fragment_library_list

    override fun navigateCreate() {
        // Opens the update screen with an empty string as its id argument.
        findNavController().navigate(
            BatteriesListFragmentDirections.actionBatteriesListFragmentToBatteryUpdateFragment(
                ""
            )
        )
    }

    override fun navigateOpen(itemId: String) {
        findNavController().navigate(
            BatteriesListFragmentDirections
                .actionBatteriesListFragmentToBatteryDetailsFragment(itemId)
        )
    }

    override fun initViews() {
        // The base class's view setup runs first, and the battery-specific texts and image are
        // applied after it.
        super.initViews()

        binding.apply {
            tvTitle.text = getString(R.string.library_batteries)

            tvPlaceholder.text = getString(R.string.library_emptyList_battery)
            ivPlaceholder.setImageResource(R.drawable.library_placeholder_battery)
        }
    }
}
