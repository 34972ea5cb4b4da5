/*
 * Shows a drone's details through LibraryDetailsFragment, adding a drone view model, a placeholder
 * image and navigation to the update screen.
 */
package nl.quavinia.feature_library.ui.drones.details

import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.details.LibraryDetailsFragment

/**
 * Fragment class for displaying drone details
 */
class DroneDetailsFragment : LibraryDetailsFragment<QuaviniaDrone>() {

    override val viewModel: DroneDetailsViewModel by viewModel()

    override val imagePlaceholder: Int = R.drawable.library_placeholder_drone

    override fun navigateEdit() {
        // Passes the view model's item id, so the update screen edits the drone shown here.
        findNavController().navigate(DroneDetailsFragmentDirections.actionDroneDetailsFragmentToDroneUpdateFragment(viewModel.itemId))
    }
}
