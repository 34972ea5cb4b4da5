/*
 * Shows the details of one QuaviniaEquipment by reusing the shared library details screen, which
 * this class supplies with the equipment view model, a placeholder image and the route to the edit
 * screen.
 */
package nl.quavinia.feature_library.ui.equipment.details

import androidx.annotation.DrawableRes
import androidx.navigation.fragment.findNavController
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.details.LibraryDetailsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EquipmentDetailsFragment : LibraryDetailsFragment<QuaviniaEquipment>() {

    override val viewModel: EquipmentDetailsViewModel by viewModel()

    @DrawableRes
    override val imagePlaceholder: Int = R.drawable.library_placeholder_equipment

    override fun navigateEdit() {
        // Passes the view model's itemId as the id argument, so the update screen opens the same
        // equipment.
        findNavController().navigate(EquipmentDetailsFragmentDirections.actionEquipmentDetailsFragmentToEquipmentUpdateFragment(viewModel.itemId))
    }

}
