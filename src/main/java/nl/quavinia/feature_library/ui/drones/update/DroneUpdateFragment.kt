/*
 * Drone version of the generic library update screen, giving the base fragment a drone add-icon
 * and a Koin-injected DroneUpdateViewModel.
 */
package nl.quavinia.feature_library.ui.drones.update

import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.feature_library.ui.base.update.LibraryUpdateFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DroneUpdateFragment : LibraryUpdateFragment<QuaviniaDrone>() {

    override val addIconRes = nl.quavinia.core.R.drawable.core_ic_drone
    override val viewModel: DroneUpdateViewModel by viewModel()

}
