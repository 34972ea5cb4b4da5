/*
 * Shows a bottom sheet in which a checklist can be completed, its items toggled, or the checklist
 * removed. newInstance puts the checklist, the flight status and two callbacks into an
 * InitialState kept on the fragment. SheetContent passes that state to the view model and then
 * draws whatever the view model's uiState holds: a header row with back, delete and complete
 * controls, followed by a scrolling list of the name, the last-updated text, the description and
 * one row per item. Clicks only call view model methods. The sheet closes when the view model
 * emits Dismiss, which onViewCreated turns into dismiss().
 */
package nl.quavinia.core.compose.bottom_sheets.complete_checklist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import nl.quavinia.core.R
import nl.quavinia.core.compose.ButtonConstants
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.bottom_sheets.BaseComposeSheetFragment
import nl.quavinia.core.compose.components.BackIcon
import nl.quavinia.core.compose.components.BasicIcon
import nl.quavinia.core.compose.components.ButtonLabel
import nl.quavinia.core.compose.components.PrimaryButton
import nl.quavinia.core.compose.rows.CheckableWithDescRow
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteChecklistSheetFragment: BaseComposeSheetFragment() {

    private val viewModel: CompleteChecklistViewModel by viewModel()
    /**
     * Set only by newInstance. While it stays null, SheetContent skips the view model's init call
     * and shows whatever uiState already holds.
     */
    private var initData: CompleteChecklistUIState.InitialState? = null

    companion object {
        /**
         * Both callbacks default to no-op lambdas, so callers can pass only the one they need. The
         * callbacks travel inside InitialState and reach the view model through init.
         */
        fun newInstance(
            checklist: QuaviniaChecklist,
            flightStatus: QuaviniaFlightStatus?,
            onCompleteCallback: (QuaviniaChecklist) -> Unit = {},
            onRemoveCallback: (QuaviniaChecklist) -> Unit = {}
        ): CompleteChecklistSheetFragment {
            return CompleteChecklistSheetFragment().apply {
                initData = CompleteChecklistUIState.InitialState(checklist, flightStatus, onCompleteCallback, onRemoveCallback)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected against the view lifecycle rather than the fragment's, so nothing
        // is handled while no view exists. Dismiss is the only case handled, so only the view
        // model decides when complete or remove close the sheet.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) {  event ->
            when (event) {
                CompleteChecklistUIEvent.Dismiss -> { dismiss() }
            }
        }
    }

    /**
     * The opt-in is needed because ModalBottomSheetState is an experimental Material API.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialApi::class)
    @Composable
    override fun SheetContent(modalState: ModalBottomSheetState, isInPortraitMode: Boolean) {
        // This runs on every composition and recomposition of SheetContent while initData is set,
        // and always before uiState is read below.
        initData?.let {
            viewModel.init(it)
        }
        // collectAsState makes each new uiState value recompose the sheet, so the visibility flags
        // and the list follow the view model.
        val state by viewModel.uiState.collectAsState()
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier.getSheetBgModifier(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(vertical = ScreenConstants.SCREEN_MARGIN_VERTICAL, horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL),
            ) {
                // hide() is a suspend function, so it is launched in a scope bound to this
                // composition. The back icon animates the sheet closed instead of calling
                // dismiss() directly.
                BackIcon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onClick = { coroutineScope.launch { modalState.hide() } }
                )

                // The weighted spacer takes up all the free width, which pushes the delete icon
                // and the complete button to the end of the row.
                Spacer(modifier = Modifier.weight(1f))

                // Comparing with true shows the icon only when the flag is exactly true; any other
                // value hides it.
                if (state.deleteVisible == true) {
                    BasicIcon(
                        size = 24.dp,
                        iconRes = R.drawable.core_ic_delete,
                        tint = AppTheme.colors.buttonBack,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 6.dp)
                            .clickable { viewModel.onRemoveClick() },
                    )
                }

                // The complete button depends only on this flag. Each tap calls the view model,
                // and any resulting close arrives as a Dismiss event.
                if (state.completeVisible) {
                    PrimaryButton(
                        onClick = { viewModel.onCompleteClick() },
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterVertically)
                            .height(ButtonConstants.BTN_HEIGHT_S),
                        content = {
                            ButtonLabel(
                                text = stringResource(R.string.core_complete),
                                color = AppTheme.colors.light,
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    .align(Alignment.CenterVertically)
                            )
                        }
                    )
                }
            }

            // The name, the date, the description and the divider are separate items inside the
            // same LazyColumn, so they scroll away together with the checklist rows.
            LazyColumn {
                item {
                    Text(
                        state.checklistName,
                        style = TextStyles.h5(),
                        modifier = Modifier.padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL)
                    )
                }

                item {
                    Text(
                        state.lastUpdated,
                        style = TextStyles.desc(),
                        modifier = Modifier
                            .padding(top = 4.dp, start = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, end = ScreenConstants.SCREEN_MARGIN_HORIZONTAL)
                            .fillMaxWidth()
                    )
                }

                item {
                    Text(
                        state.checklistDesc,
                        style = TextStyles.body2(),
                        modifier = Modifier.padding(top = 16.dp, start = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, end = ScreenConstants.SCREEN_MARGIN_HORIZONTAL),
                    )
                }

                item {
                    Divider(
                        modifier = Modifier
                            .padding(top = 16.dp, start = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, end = ScreenConstants.SCREEN_MARGIN_HORIZONTAL)
                            .fillMaxWidth()
                    )
                }

                // Each row passes its underlying listItem.item, not the row data, to the view
                // model. The 16 dp spacer follows every row, including the last one.
                items(state.items) { listItem ->
                    CheckableWithDescRow(
                        data = listItem,
                        modifier = Modifier.clickable { viewModel.onListItemClick(listItem.item) }
                    )

                    Spacer(Modifier.height(16.dp).fillMaxWidth())
                }
            }
        }
    }

    /**
     * The sheet exposes this fixed string through the classTag override.
     */
    override val classTag: String = "CompleteChecklistSheet"
}
