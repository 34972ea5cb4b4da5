/*
 * Shows a paginated inbox list and routes the user's actions to InboxViewModel. onViewCreated
 * subscribes to one-shot UI events (back navigation and toast messages) and then requests the
 * first load. FragmentContent collects uiState and shows shimmer placeholders during the initial
 * load, or a LazyColumn once it ends. While the user scrolls, it asks the view model for the next
 * page near the end of the list. An endlessly animated rotation value spins the loader row that is
 * shown while a page is loading.
 */
package nl.quavinia.feature_workspace.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import nl.quavinia.core.compose.BaseComposeFragment
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.components.TextTopBar
import nl.quavinia.core.compose.rows.Loader
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.core.compose.utils.LocalIsPortraitOrientation
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.feature_workspace.R
import nl.quavinia.feature_workspace.ui.inbox.list.InboxRow
import nl.quavinia.feature_workspace.ui.inbox.list.ShimmerInboxRow
import org.koin.androidx.viewmodel.ext.android.viewModel

class InboxFragment : BaseComposeFragment() {

    private val viewModel: InboxViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so events are handled against the current view
        // rather than the fragment instance.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                is InboxUIEvent.Navigation -> {
                    when (it) {
                        is InboxUIEvent.Navigation.Pop -> findNavController().popBackStack()
                    }
                }

                is InboxUIEvent.Message -> showToast(it.messageRes)
            }
        }
        // This runs on every onViewCreated, including when the view is recreated after returning
        // from the back stack.
        viewModel.loadInbox()
    }

    @Composable
    override fun FragmentContent(modifier: Modifier) {
        val state by viewModel.uiState.collectAsState()
        val listState = rememberLazyListState()
        val isPortraitMode = LocalIsPortraitOrientation.current

        // Request the next page once the last visible item is within 6 items of the end
        val startPaginate by remember {
            derivedStateOf {
                val isFinishedPaginating = viewModel.lastPage
                if (!isFinishedPaginating) {
                    // When nothing is laid out, -9 stands in for the index. With totalItemsCount 0
                    // that gives -9 >= -6, which is false, so an empty list never pages. With 20
                    // items and last visible index 14, 14 >= 14 is true.
                    val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                    (lastVisibleItem ?: -9) >= listState.layoutInfo.totalItemsCount - 6
                } else false
            }
        }

        // The effect restarts only when startPaginate flips, so loadMoreInbox fires on each
        // false-to-true transition. A further page needs the value to drop and rise again, for
        // example after new items raise totalItemsCount.
        LaunchedEffect(startPaginate) {
            if (startPaginate) viewModel.loadMoreInbox()
        }

        // rotationValue mirrors the animatable's value on every frame. The loader reads it, so it
        // turns 360 degrees every 2000 ms and then snaps back to the start.
        var rotationValue by remember { mutableStateOf(0f) }
        val animatable = remember { Animatable(rotationValue) }
        // Keyed on Unit, the animation starts once when this content enters composition and keeps
        // running even when no loader is visible.
        LaunchedEffect(Unit) {
            animatable.animateTo(
                targetValue = rotationValue + 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(2000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            ) {
                rotationValue = value
            }
        }

        Column(
            modifier = modifier
                .fillMaxSize()
        ) {
            TextTopBar(
                getString(R.string.workspace_inbox),
                TextStyles.h6()
            ) {
                // Back is routed through the view model, which emits Navigation.Pop, and that
                // event is handled in onViewCreated.
                viewModel.navigatePop()
            }

            if (!state.isInitLoading) {
                LazyColumn(
                    state = listState,
                    modifier = Modifier.padding(top = ScreenConstants.SCREEN_MARGIN_VERTICAL)
                ) {
                    items(state.listItems) { data ->
                        InboxRow(
                            modifier = Modifier.wrapContentHeight(),
                            data = data,
                            onAcceptOptionClick = { item ->
                                viewModel.onItemClick(data.item, item)
                            }
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    // The loader row is appended after the data rows while isLoading is set, so it
                    // also counts toward totalItemsCount.
                    if (state.isLoading) {
                        item {
                            Loader(rotationValue)
                        }
                    }
                    // The portrait-only trailing item also adds one to totalItemsCount, which
                    // moves the pagination threshold by one item.
                    if (isPortraitMode) item(content = inboxFragmentSpacer)
                }
            } else {
                Column(
                    modifier = Modifier.padding(
                        top = ScreenConstants.SCREEN_MARGIN_VERTICAL,
                        end = ScreenConstants.SCREEN_MARGIN_HORIZONTAL
                    )
                ) {
                    // Eleven fixed placeholder rows are drawn, each followed by the same 16 dp gap
                    // as the real rows.
                    repeat(11) {
                        ShimmerInboxRow()
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
