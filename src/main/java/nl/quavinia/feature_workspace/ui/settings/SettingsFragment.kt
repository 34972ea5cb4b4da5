/*
 * Shows a Compose settings screen with a top bar and a lazy list of rows drawn from the view
 * model's UI state. A row click passes its item type to the view model. The view model answers
 * through a separate event stream, which the fragment collects in onViewCreated. An event either
 * pops the back stack or opens the subscription dialog.
 */
package nl.quavinia.feature_workspace.ui.settings

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import nl.quavinia.core.compose.BaseComposeFragment
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.components.TextTopBar
import nl.quavinia.core.compose.rows.ChangeableValueRow
import nl.quavinia.core.compose.rows.SwitchRow
import nl.quavinia.core.compose.rows.data.ChangeableValueListItemData
import nl.quavinia.core.compose.rows.data.SwitchListItemData
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.core.custom_views.dialogs.subscription.SubscriptionDialogFragment
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.feature_workspace.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseComposeFragment() {

    /**
     * Koin resolves the view model lazily and scopes it to this fragment, so its state outlives
     * configuration changes of the fragment's view.
     */
    private val viewModel by viewModel<SettingsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so events stop being handled once the view is
        // destroyed. A Navigation event pops the nav stack here.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is SettingsUIEvent.Navigation -> findNavController().popBackStack()
                is SettingsUIEvent.ShowSubscriptionsDialog -> {
                    // The dialog goes on the child fragment manager under the tag "Subscriptions",
                    // so it belongs to this fragment rather than to the activity.
                    SubscriptionDialogFragment.newInstance()
                        .show(childFragmentManager, "Subscriptions")
                }
            }
        }
    }

    @Composable
    override fun FragmentContent(modifier: Modifier) {
        // collectAsState triggers recomposition on each new state, so the list below is rebuilt
        // from the latest items.
        val uiState by viewModel.uiState.collectAsState()
        Column {
            TextTopBar(
                title = getString(R.string.workspace_settings_title),
                textStyle = TextStyles.h6(),
            ) {
                // The top bar's back action pops the stack directly and does not go through the
                // view model, unlike a Navigation event.
                findNavController().popBackStack()
            }

            LazyColumn(
                modifier = Modifier.padding(
                    vertical = ScreenConstants.SCREEN_MARGIN_VERTICAL,
                    horizontal = 0.dp
                )
            ) {
                val items = uiState.items

                items(items) {
                    // Only switch and changeable-value data produce a row; any other item type
                    // renders nothing. Both row kinds forward the clicked type to onListItemClick.
                    when (it) {
                        is SwitchListItemData -> SwitchRow(data = it) { type -> viewModel.onListItemClick(type) }
                        is ChangeableValueListItemData -> ChangeableValueRow(data = it) { type -> viewModel.onListItemClick(type) }
                        else -> { /*do nothing*/ }
                    }
                }
            }
        }
    }
}
