/*
 * Emits the error's message as a text event. It uses a fixed fallback text when the throwable has
 * no message.
 */
package nl.quavinia.dji.ui.flight

class StartMissionFailureEmitter(private val viewModel: Dji5ViewModel, private val error: Throwable) {
    internal suspend fun run() {
        viewModel._uiEvents.emit(UIEvent.TextMessage(error.message ?: "Start waypoints mission failure"))
    }
}
