/*
 * Shows the workspace info screen as Compose content inside a fragment: a top bar with a back
 * action and one clickable row per item in the view model's state. A row click is passed to the
 * view model, which answers through uiEvents. The fragment turns Pop into a back-stack pop and
 * VisitUrl into a view intent for the URL string resource. The row list is read with
 * collectAsState, so it recomposes whenever uiState emits.
 */
package nl.quavinia.feature_workspace.ui.info

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the workspace info items (terms and conditions, privacy policy) and opens their URLs.
 */
class InfoFragment : BaseComposeFragment() {

  private val viewModel: InfoViewModel by viewModel()

  @Composable
  override fun FragmentContent(modifier: Modifier) {

    // Navigation and URL opening happen here in answer to view model events, not directly in the
    // row click handlers.
    viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) {
      when (it) {
        InfoUIEvent.Pop -> findNavController().popBackStack()
        is InfoUIEvent.VisitUrl -> openUrl(it.urlRes)
      }
    }

    val state by viewModel.uiState.collectAsState()

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The top bar's back click pops the back stack itself, without going through the view
      // model's Pop event.
      TextTopBar(
        title = getString(R.string.workspace_info),
        textStyle = TextStyles.h6(),
        onBackClick = {
          findNavController().popBackStack()
        }
      )

      Column(
        modifier = Modifier.padding(
          horizontal = 0.dp,
          vertical = ScreenConstants.SCREEN_MARGIN_VERTICAL,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {

        // Each row sends its InfoItemType to onItemClick; with the default empty state, no rows
        // are drawn.
        state.items.forEach { item ->
          SearchIconRow(
            data = item,
            modifier = Modifier.clickable(
              enabled = true,
              onClick = {
                viewModel.onItemClick(item.item)
              }
            )
          )
        }
      }
    }
  }

  private fun openUrl(urlRes: Int) {
    // urlRes is a string resource id, so it is first resolved to the URL text and then parsed into
    // the intent's data URI.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes)))
    startActivity(intent)
  }
}
