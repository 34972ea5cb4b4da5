package nl.quavinia.core.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * Adds multiple delegates at once.
 * 
 * @param delegates Delegates to add
 */
fun <T> AdapterDelegatesManager<T>.addDelegates(vararg delegates: AdapterDelegate<T>) {
    // Delegates are added in argument order; an empty call leaves the manager unchanged.
    delegates.forEach { this.addDelegate(it) }
}
