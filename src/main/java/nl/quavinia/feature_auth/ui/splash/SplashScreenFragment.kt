/*
 * Shows a splash screen that asks SplashViewModel to check connectivity when views are set up and
 * again on any tap, then reacts to two streams from it. One-off events either hand off to the
 * activity-scoped AuthViewModel, navigate to login, tour or update screens, or open an update
 * sheet. The UI state's networkAvailable flag shows or hides a pulsing status text. Both
 * collectors run in the view lifecycle scope.
 */
package nl.quavinia.feature_auth.ui.splash

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.FragmentSplashBinding
import nl.quavinia.feature_auth.ui.AuthViewModel
import nl.quavinia.feature_auth.views.update_app.UpdateAppSheetFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashScreenFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_splash
    private val binding: FragmentSplashBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: SplashViewModel by viewModel()
    internal val authViewModel: AuthViewModel by activityViewModel()
    private val defaultViewModel: DefaultViewModel by activityViewModel()

    override fun initViews() {
        viewModel.checkInternetConnection()

        // Tapping anywhere on the root repeats the check, letting the user retry after a lost
        // connection.
        binding.root.setOnClickListener {
            viewModel.checkInternetConnection()
        }
    }

    override fun bindViews() {
        // The view lifecycle scope cancels collection when the view is destroyed, so the binding
        // and nav controller are not used after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribeToEvents()
                .collect {
                    when (it) {
                        is UIEvent.Navigation.App -> authViewModel.navigateToApp()
                        is UIEvent.Navigation.Login -> findNavController().navigate(
                            SplashScreenFragmentDirections.actionSplashScreenFragmentToLoginFragment()
                        )
                        is UIEvent.Navigation.Tour -> findNavController().navigate(
                            SplashScreenFragmentDirections.actionSplashScreenFragmentToTourFragment()
                        )
                        is UIEvent.Navigation.UpdateApp -> findNavController().navigate(
                            SplashScreenFragmentDirections.actionSplashScreenFragmentToUpdateFragment()
                        )
                        is UIEvent.ShowUpdateDialog -> {
                            showUpdateDialog()
                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the latest state matters, and the flag is inverted, so networkAvailable false
            // shows the error.
            viewModel.uiState.collectLatest {
                showConnectionError(!it.networkAvailable)
            }
        }
    }

    private companion object{
        const val animDuration: Long = 2000
        /**
         * As a companion value, this single animation is shared by every instance of the fragment,
         * and its settings are reapplied each time the error is shown.
         */
        val animation = AlphaAnimation(0.0f, 1.0f)
    }

    internal fun showConnectionError(visible: Boolean) {
        when {
            visible -> {
                // Endless fade in/out of the status text while offline
                animation.duration = animDuration
                // REVERSE with INFINITE fades from 0 to 1 over 2000 ms and back again, without
                // end.
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE

                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.startAnimation(animation)
            }
            else -> {
                // Cancelling stops the endless repeat, and INVISIBLE keeps the text's layout
                // space, so nearby views do not shift.
                animation.cancel()
                binding.tvStatus.visibility = View.INVISIBLE
            }
        }
    }

    internal fun showUpdateDialog() {
        defaultViewModel.showSheet(
            UpdateAppSheetFragment.newInstance {
                // When the sheet's callback fires, the check runs again with true, unlike the
                // calls in initViews.
                viewModel.checkInternetConnection(true)
            }
        )
    }
}
