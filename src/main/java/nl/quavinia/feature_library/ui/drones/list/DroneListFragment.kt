/*
 * Shows the drone library list by reusing the generic library list screen. The base class runs the
 * list, and this subclass supplies the layout, a Koin-injected DroneListViewModel, drone texts and
 * a placeholder image. It also supplies the navigation targets for creating or opening a drone.
 */
package nl.quavinia.feature_library.ui.drones.list

import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.list.LibraryListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DroneListFragment : LibraryListFragment<QuaviniaDrone>() {

    // region FIELDS ------------------------------------------------------------------------------

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_library_list

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is tied to this fragment
     * and survives configuration changes.
     */
    override val viewModel: DroneListViewModel by viewModel()

    // endregion FIELDS ---------------------------------------------------------------------------

    // region SETUP VIEWS -------------------------------------------------------------------------

    override fun navigateCreate() {
        // Creating a drone reuses the update destination, passing an empty string instead of a
        // drone id.
        findNavController().navigate(
            DroneListFragmentDirections.actionDroneListFragmentToDroneUpdateFragment("")
        )
    }

    /**
     * itemId is forwarded unchanged as the details screen's id argument.
     */
    override fun navigateOpen(itemId: String) {
        findNavController().navigate(
            DroneListFragmentDirections.actionDroneListFragmentToDroneDetailsFragment(itemId)
        )
    }

    override fun initViews() {
        // The base setup runs first, so the title, placeholder text and image set below are
        // applied after it.
        super.initViews()

        binding.apply {
            tvTitle.text = getString(R.string.library_drones)
            tvPlaceholder.text = getString(R.string.library_emptyList_drone)
            ivPlaceholder.setImageResource(R.drawable.library_placeholder_drone)
        }
    }

    // endregion SETUP VIEWS ----------------------------------------------------------------------
}
