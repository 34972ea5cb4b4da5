/*
 * Emits the SetupFinished dialog event to the UI each time run is called.
 */
package nl.quavinia.dji.ui.flight

class SetupFinishedEmitter(private val viewModel: Dji5ViewModel) {
    internal suspend fun run() {
        viewModel._uiEvents.emit(UIEvent.ShowDialog.SetupFinished)
    }
}
