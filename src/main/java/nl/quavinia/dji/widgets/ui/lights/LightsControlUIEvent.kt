/*
 * One-shot notifications that the lights view model sends to the widget.
 */
package nl.quavinia.dji.widgets.ui.lights

sealed interface LightsControlUIEvent {
    data class Message(val msg: String) : LightsControlUIEvent
}
