/*
 * Creates a fresh section header binding using the parent's context. The binding is not attached
 * to the parent, because the RecyclerView adds the row view itself.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import nl.quavinia.feature_flightplan.databinding.FlightplanSectionListItemBinding

class SectionBindingInflater : (ViewGroup) -> ViewBinding {
    override fun invoke(parent: ViewGroup): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return FlightplanSectionListItemBinding.inflate(inflater, parent, false)
    }
}
