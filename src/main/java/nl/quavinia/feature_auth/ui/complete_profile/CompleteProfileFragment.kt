/*
 * Collects a first name, a last name and an avatar image URI, and hands them to
 * CompleteProfileViewModel. Each text edit is pushed to the view model field by field, and the
 * complete button sends the content resolver and the avatar URI. Results come back two ways:
 * one-off navigation events from subscribeToEvents, and uiState, which drives the field errors and
 * the button's loading indicator. initViews must run before the complete button is tapped, because
 * it sets avatarFragment.
 */
package nl.quavinia.feature_auth.ui.complete_profile

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.quavinia.core.custom_views.avatar_deprecated.AvatarFragment
import nl.quavinia.core.extensions.showError
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.FragmentCompleteProfileBinding
import nl.quavinia.feature_auth.ui.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteProfileFragment :
	BaseFragment() {

	private val binding: FragmentCompleteProfileBinding by viewBinding(CreateMethod.BIND)
	override val layoutRes = R.layout.fragment_complete_profile
	private val viewModel: CompleteProfileViewModel by viewModel()
	/**
	 * Scoped to the hosting activity, so the move into the app is handled by the view model it
	 * shares with this fragment.
	 */
	private val authViewModel: AuthViewModel by activityViewModel()

	private lateinit var avatarFragment: AvatarFragment

	override fun initViews() {
		// The avatar view hosts a child fragment, and this cast throws if that fragment is not an
		// AvatarFragment.
		avatarFragment = binding.avatar.getFragment<Fragment>() as AvatarFragment

		binding.btnBack.setOnClickListener { viewModel.navigatePop() }
		binding.btnComplete.setOnClickListener {
			// activity is null when the fragment is detached, and then a null resolver is passed
			// on.
			viewModel.completeProfile(
				activity?.contentResolver,
				avatarFragment.getUri()
			)
		}

		binding.etFirstName.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(
				text: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) = Unit

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

			override fun afterTextChanged(text: Editable?) {
				// Runs after every edit, so typing "Ann" sends "A", then "An", then "Ann".
				viewModel.updateFirstName(text.toString())
			}
		})
		binding.etLastName.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(
				text: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) = Unit

			override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

			override fun afterTextChanged(text: Editable?) {
				viewModel.updateLastName(text.toString())
			}
		})
	}

	override fun bindViews() {
		// Tied to the view lifecycle, so collection stops when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel
				.subscribeToEvents()
				.collect { event ->
					when (event) {
						is UIEvent.Navigation.App -> authViewModel.navigateToApp()
						is UIEvent.Navigation.Pop -> findNavController().popBackStack()
					}
				}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			// collectLatest drops the handling of an older state as soon as a newer one arrives.
			viewModel.uiState.collectLatest { state ->
				binding.firstNameLayout.showError(getStringOrNull(state.firstNameError))
				binding.lastNameLayout.showError(getStringOrNull(state.lastNameError))

				handleLoadingState(state.isLoading)
			}
		}
	}

	override fun handleLoadingState(isLoading: Boolean) {
		binding.btnComplete.setIsLoading(isLoading)
	}
}
