/*
 * Shows the library edit screen for equipment by giving the shared LibraryUpdateFragment the
 * equipment icon and a Koin-provided EquipmentUpdateViewModel.
 */
package nl.quavinia.feature_library.ui.equipment.update

import org.koin.androidx.viewmodel.ext.android.viewModel

import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.feature_library.ui.base.update.LibraryUpdateFragment

internal class EquipmentUpdateFragment : LibraryUpdateFragment<QuaviniaEquipment>() {
    override val addIconRes = nl.quavinia.core.R.drawable.core_ic_equipment
    override val viewModel: EquipmentUpdateViewModel by viewModel()
}
