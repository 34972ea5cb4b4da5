/*
 * Function object that forwards a chosen checklist to the view model's onChecklistSelected, usable
 * wherever a (QuaviniaChecklist) -> Unit callback is expected.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist

internal class ChecklistSelectedAction(private val viewModel: Any?) : (QuaviniaChecklist) -> Unit {
    override fun invoke(checklist: QuaviniaChecklist) {
        (viewModel as FlightplanViewModel).onChecklistSelected(checklist)
    }
}
