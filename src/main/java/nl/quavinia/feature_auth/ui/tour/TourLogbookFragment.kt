/*
 * Last tour page. Tapping next asks TourViewModel to navigate to login. The fragment collects the
 * view model's events and calls the nav controller when a Login navigation event arrives.
 */
package nl.quavinia.feature_auth.ui.tour

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.FragmentTourLogbookBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TourLogbookFragment : BaseFragment() {

    override val layoutRes = R.layout.fragment_tour_logbook

    private val binding: FragmentTourLogbookBinding by viewBinding()
    private val viewModel: TourViewModel by viewModel()

    override fun initViews() {
        binding.btnNext.setOnClickListener {
            viewModel.navigateToLogin()
        }
    }

    override fun bindViews() {
        // Collection runs in the view lifecycle scope, so it is cancelled when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribeToEvents().collect { event ->
                when (event) {
                    is UIEvent.Navigation.Login -> {
                        findNavController().navigate(TourFragmentDirections.actionTourFragmentToLoginFragment())

                    }
                }
            }
        }
    }
}
