/*
 * Passes the current list of tag strings to the view model's onTagInputChanged.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

internal class TagInputChangedAction(private val viewModel: Any?) : (List<String>) -> Unit {
    override fun invoke(tags: List<String>) {
        (viewModel as FlightplanViewModel).onTagInputChanged(tags)
    }
}
