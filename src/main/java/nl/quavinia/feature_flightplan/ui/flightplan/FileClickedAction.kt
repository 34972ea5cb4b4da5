/*
 * Passes a clicked file path string straight to the view model's onFileClicked.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

internal class FileClickedAction(private val viewModel: Any?) : (String) -> Unit {
    override fun invoke(path: String) {
        (viewModel as FlightplanViewModel).onFileClicked(path)
    }
}
