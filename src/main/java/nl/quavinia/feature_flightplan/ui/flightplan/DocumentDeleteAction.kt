/*
 * Callback object that passes a document to FlightplanViewModel.deleteDocumentFromFlight; the
 * stored view model is cast on each call.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.logbook.documents.QuaviniaDocument

internal class DocumentDeleteAction(private val viewModel: Any?) : (QuaviniaDocument) -> Unit {
    override fun invoke(document: QuaviniaDocument) {
        (viewModel as FlightplanViewModel).deleteDocumentFromFlight(document)
    }
}
