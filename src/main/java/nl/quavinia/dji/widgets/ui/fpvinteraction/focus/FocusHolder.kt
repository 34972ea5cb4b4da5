/*
 * Contract for a focus indicator: observable state, tap position, exposure value and focusing.
 */
package nl.quavinia.dji.widgets.ui.fpvinteraction.focus

import kotlinx.coroutines.flow.StateFlow

interface FocusHolder {

    val focusWidgetState: StateFlow<FocusWidgetState>

    fun onFocusPositionChange(x: Float, y: Float)

    fun onFocusValueChange(value: Int)

    fun startFocus(width: Int, height: Int)
}
