/*
 * Inflates the notes row layout using the parent's context and layout params without attaching it,
 * because the list attaches row views itself.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import nl.quavinia.feature_flightplan.databinding.FlightplanNotesListItemBinding

class NotesBindingInflater : (ViewGroup) -> ViewBinding {
    override fun invoke(parent: ViewGroup): ViewBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FlightplanNotesListItemBinding.inflate(layoutInflater, parent, false)
    }
}
