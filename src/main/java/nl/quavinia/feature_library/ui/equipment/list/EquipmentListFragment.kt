/*
 * Shows the equipment library list on top of the generic library list screen. It supplies the
 * layout, a Koin-provided view model, the two navigation targets and the equipment-specific title
 * and placeholder content.
 */
package nl.quavinia.feature_library.ui.equipment.list

import androidx.navigation.fragment.findNavController
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.list.LibraryListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class EquipmentListFragment : LibraryListFragment<QuaviniaEquipment>() {

    override val layoutRes: Int = R.layout.fragment_library_list
    override val viewModel by viewModel<EquipmentListViewModel>()

    override fun navigateCreate() {
        findNavController().navigate(EquipmentListFragmentDirections.actionEquipmentListFragmentToEquipmentUpdateFragment(""))
    }

    /**
     * The id is passed unchanged as the details screen's id argument.
     */
    override fun navigateOpen(itemId: String) {
        findNavController().navigate(EquipmentListFragmentDirections.actionEquipmentListFragmentToEquipmentDetailsFragment(itemId))
    }

    override fun initViews() {
        // Runs the base setup first, so the title and placeholder set below are applied after
        // whatever it configures.
        super.initViews()
        with(binding) {
            tvTitle.text = getString(R.string.library_equipment)
            tvPlaceholder.text = getString(R.string.library_emptyList_equipment)
            ivPlaceholder.setImageResource(R.drawable.library_placeholder_equipment)
        }
    }
}
