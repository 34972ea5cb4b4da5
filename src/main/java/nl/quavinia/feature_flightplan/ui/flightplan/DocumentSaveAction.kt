/*
 * Three-argument callback that relays a document name plus optional upload options and URI to
 * saveDocumentToFlight; null values are passed through as they are.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import android.net.Uri
import nl.quavinia.data.utils.files.UriFileUploadOptions

internal class DocumentSaveAction(
    private val viewModel: Any?
) : (String, UriFileUploadOptions?, Uri?) -> Unit {
    override fun invoke(name: String, options: UriFileUploadOptions?, uri: Uri?) {
        (viewModel as FlightplanViewModel).saveDocumentToFlight(name, options, uri)
    }
}
