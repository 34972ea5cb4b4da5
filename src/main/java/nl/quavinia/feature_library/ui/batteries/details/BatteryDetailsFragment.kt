/*
 * Shows a battery's details through the shared library details screen, supplying a Koin view
 * model, a battery placeholder image and the edit navigation.
 */
package nl.quavinia.feature_library.ui.batteries.details

import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.details.LibraryDetailsFragment

class BatteryDetailsFragment: LibraryDetailsFragment<QuaviniaBattery>() {

    override val viewModel: BatteryDetailsViewModel by viewModel()

    override val imagePlaceholder = R.drawable.library_placeholder_battery

    override fun navigateEdit() {
        // Opens the battery update screen for the same item, passing the view model's itemId as
        // its "id" argument.
        findNavController().navigate(BatteryDetailsFragmentDirections.actionBatteryDetailsFragmentToBatteryUpdateFragment(viewModel.itemId))
    }

}
