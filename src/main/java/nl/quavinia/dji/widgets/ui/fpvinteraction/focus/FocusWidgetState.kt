/*
 * Focus indicator snapshot: position, exposure value and visibility.
 */
package nl.quavinia.dji.widgets.ui.fpvinteraction.focus

data class FocusWidgetState(
    val x: Float = 0f,
    val y: Float = 0f,
    val value: Int = 0,
    val isVisible: Boolean = false
)
