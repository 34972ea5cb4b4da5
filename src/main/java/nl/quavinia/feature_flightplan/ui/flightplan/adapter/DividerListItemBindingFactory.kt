/*
 * Inflates the divider row layout into a new binding, taking the inflater from the parent's
 * context.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import nl.quavinia.feature_flightplan.databinding.FlightplanDividerListItemBinding

class DividerBindingInflater : (ViewGroup) -> ViewBinding {

    override fun invoke(parent: ViewGroup): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        // The view is not attached here; the parent is passed so its layout params are applied.
        return FlightplanDividerListItemBinding.inflate(inflater, parent, false)
    }
}
