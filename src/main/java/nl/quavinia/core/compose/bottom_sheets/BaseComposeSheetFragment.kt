/*
 * Shows a subclass's content inside a Material modal bottom sheet that opens already expanded. The
 * sheet itself is transparent, so each subclass draws its own panel, usually with
 * getSheetBgModifier. FragmentContent passes the sheet state and the current orientation to
 * SheetContent. Once the sheet reaches Hidden, dismiss forwards the close request to the
 * activity-scoped DefaultViewModel.
 */
package nl.quavinia.core.compose.bottom_sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import nl.quavinia.core.compose.BaseComposeFragment
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.Shapes
import nl.quavinia.core.compose.utils.LocalIsPortraitOrientation
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseComposeSheetFragment : BaseComposeFragment() {

    /**
     * This model is scoped to the host activity through Koin, so the close request goes to the
     * activity.
     */
    private val defaultViewModel: DefaultViewModel by activityViewModel()

    abstract val classTag: String

    @Composable
    override fun FragmentContent(modifier: Modifier) {
        // Starting at Expanded makes the sheet appear at once, with no opening animation.
        val modalState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
        val isInPortraitMode = LocalIsPortraitOrientation.current

        ModalBottomSheetLayout(
            sheetContent = {
                SheetContent(modalState, isInPortraitMode)
            },
            sheetState = modalState,
            sheetShape = Shapes.bgBottomSheet,
            sheetElevation = 0.dp,
            sheetBackgroundColor = AppTheme.colors.transparent,
            sheetContentColor = AppTheme.colors.transparent,
            scrimColor = AppTheme.colors.sheetMask,
            content = {
            }
        )

        // The sheet was swiped away, so close it
        if (modalState.currentValue == ModalBottomSheetValue.Hidden) {
            dismiss()
        }
    }

    /**
     * This modifier draws the visible panel. It leaves 40 dp of space above, then draws the window
     * background with 24 dp rounded top corners. composed lets it read AppTheme colors.
     */
    protected fun Modifier.getSheetBgModifier(): Modifier = this.composed {
        padding(top = 40.dp)
            .background(
                color = AppTheme.colors.windowBg,
                shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp
                )
            )
    }

    protected fun dismiss() {
        defaultViewModel.dismissSheet()
    }

    @Composable
    abstract fun SheetContent(modalState: ModalBottomSheetState, isInPortraitMode: Boolean)
}
