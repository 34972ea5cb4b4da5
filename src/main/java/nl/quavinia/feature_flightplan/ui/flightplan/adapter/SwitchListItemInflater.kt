/*
 * Inflates the core switch row layout with the parent's layout params, leaves attaching it to the
 * list, and returns its binding.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import nl.quavinia.core.databinding.CoreSwitchListItemBinding

class SwitchBindingInflater : (ViewGroup) -> ViewBinding {
    override fun invoke(parent: ViewGroup): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return CoreSwitchListItemBinding.inflate(inflater, parent, false)
    }
}
