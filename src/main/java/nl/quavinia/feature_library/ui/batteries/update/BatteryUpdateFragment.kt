package nl.quavinia.feature_library.ui.batteries.update

import android.view.View
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.feature_library.ui.base.update.LibraryUpdateFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * UI for creating or updating a battery.
 */
class BatteryUpdateFragment : LibraryUpdateFragment<QuaviniaBattery>() {
    override val viewModel: BatteryUpdateViewModel by viewModel()
    override val addIconRes: Int = nl.quavinia.core.R.drawable.core_ic_batteries

    override fun initViews() {
        // The avatar is hidden after the base setup runs, so any visibility the base assigns to it
        // is overridden.
        super.initViews()
        // Hide the generic avatar/image view as batteries don't use images here
        binding.avatar.visibility = View.GONE
    }
}
