/*
 * Supplies the fragment's arguments bundle, or throws IllegalStateException naming the fragment
 * when the arguments are null.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class NavArgsBundleProvider(
  private val fragment: Fragment
) : Lambda<Bundle>(0), () -> Bundle {
  override fun invoke() = fragment.arguments
    ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
