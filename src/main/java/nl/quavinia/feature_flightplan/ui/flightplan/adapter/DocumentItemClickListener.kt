/*
 * Handles a tap on a document row by passing only the document's id to the file callback, and does
 * not clear focus.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.View
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DocumentItem

class DocumentItemClickListener(
    private val onFileClickedListener: (item: String) -> Unit,
    private val item: DocumentItem
) : View.OnClickListener {

    override fun onClick(view: View?) {
        onFileClickedListener(item.id)
    }
}
