package nl.quavinia.dji.widgets.ui.fpvinteraction.temperature

/**
 * Implemented by views that measure temperature where a pointer sits.
 */
interface TemperatureHolder {

    /**
     * Callback for detecting when the pointer has changed positions.
     */
    fun onPointerPositionChanged(x: Double, y: Double)
}
