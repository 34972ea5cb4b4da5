/*
 * Shows the profile screen as a Compose list whose rows come from the view model's uiState, and
 * hands every row click to the view model as the row's item. The view model answers with
 * ProfileUIEvent values, which this fragment collects and turns into either a navigation action or
 * a dialog on the child fragment manager. Only the top bar's back button skips the view model and
 * pops the back stack directly.
 */
package nl.quavinia.feature_workspace.ui.profile

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import nl.quavinia.core.compose.BaseComposeFragment
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.components.TextTopBar
import nl.quavinia.core.compose.rows.SearchIconRow
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.feature_workspace.R
import nl.quavinia.feature_workspace.ui.profile.change_email.ChangeEmailDialog
import nl.quavinia.feature_workspace.ui.profile.change_password.ChangePasswordDialog
import nl.quavinia.feature_workspace.ui.profile.deactivate.DeactivateDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Profile screen that lists the profile actions and handles their navigation and dialogs.
 */
class ProfileFragment : BaseComposeFragment() {

    /**
     * Koin supplies this view model lazily, scoped to this fragment, so uiState and uiEvents come
     * from the same instance.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is registered in onViewCreated against viewLifecycleOwner, so each
        // recreated view gets its own collector tied to the view that navigation and dialogs act
        // on.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is ProfileUIEvent.Navigation.Settings -> navigateToSettings()
                is ProfileUIEvent.Navigation.EditProfile -> navigateToEditProfile()
                is ProfileUIEvent.Navigation.Pop -> findNavController().popBackStack()
                is ProfileUIEvent.Navigation.Info -> navigateToInfoScreen()

                // Dialogs
                is ProfileUIEvent.ShowDialog.ChangeEmail -> showChangeEmailDialog()
                is ProfileUIEvent.ShowDialog.Deactivate -> showDeactivateDialog()
                is ProfileUIEvent.ShowDialog.ChangePassword -> showChangePasswordDialog()
            }
        }
    }

    @Composable
    override fun FragmentContent(modifier: Modifier) {
        // collectAsState with no initial value needs uiState to be a StateFlow; each new emission
        // recomposes the list below.
        val uiState by viewModel.uiState.collectAsState()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The back arrow pops the back stack in place, matching what a Navigation.Pop event
            // does.
            TextTopBar(
                title = getString(R.string.workspace_profile),
                textStyle = TextStyles.h6(),
                onBackClick = {
                    findNavController().popBackStack()
                }
            )
            LazyColumn(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = ScreenConstants.SCREEN_MARGIN_VERTICAL)
            ) {
                // Rows follow the order of uiState.items; a changed list rebuilds the visible rows
                // on the next recomposition.
                items(uiState.items) { clickableItem ->
                    SearchIconRow(
                        data = clickableItem,
                        modifier = Modifier.clickable(enabled = true) {
                            // Only the wrapped item is passed on, so the view model alone decides
                            // which event a row leads to.
                            viewModel.onItemClick(clickableItem.item)
                        }
                    )
                }
            }
        }
    }

    private fun navigateToInfoScreen() {
        findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToInfoFragment())
    }

    private fun navigateToSettings() {
        findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToSettingsFragment())
    }

    private fun navigateToEditProfile() {
        findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment())
    }

    /**
     * Each tag names its dialog inside childFragmentManager, keeping the dialogs owned by this
     * fragment rather than its activity.
     */
    private fun showDeactivateDialog() {
        val dialog = DeactivateDialog.newInstance()
        dialog.show(childFragmentManager, "Deactivate")
    }

    private fun showChangePasswordDialog() {
        val dialog = ChangePasswordDialog.newInstance()
        dialog.show(childFragmentManager, "Change password")
    }

    private fun showChangeEmailDialog() {
        val dialog = ChangeEmailDialog.newInstance()
        dialog.show(childFragmentManager, "Change email")
    }
}
