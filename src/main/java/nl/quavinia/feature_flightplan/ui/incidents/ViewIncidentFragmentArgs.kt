/*
 * Carries one optional incident string as navigation arguments and converts it to and from a
 * Bundle or SavedStateHandle under the key "incident". Both readers return null when that key is
 * absent.
 */
package nl.quavinia.feature_flightplan.ui.incidents

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ViewIncidentFragmentArgs(
  val incident: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null incident is still stored here, so the key exists and fromBundle reads it back as
    // null.
    result.putString("incident", this.incident)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("incident", this.incident)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewIncidentFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = ViewIncidentFragmentArgs::class.java.classLoader
      val __incident : String?
      if (bundle.containsKey("incident")) {
        __incident = bundle.getString("incident")
      } else {
        __incident = null
      }
      return ViewIncidentFragmentArgs(__incident)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ViewIncidentFragmentArgs {
      val __incident : String?
      if (savedStateHandle.contains("incident")) {
        __incident = savedStateHandle["incident"]
      } else {
        __incident = null
      }
      return ViewIncidentFragmentArgs(__incident)
    }
  }
}
