/*
 * Carries the single workflow argument for the connect screen, which defaults to "Cockpit". It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key "workflow", so a
 * value written by toBundle is read back by fromBundle.
 */
package nl.quavinia.dji.ui.connect

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectFragmentArgs(
  val workflow: String = "Cockpit"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("workflow", this.workflow)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["workflow"] = this.workflow
    return result
  }

  companion object {
    @JvmStatic
    @JvmName("fromBundle")
    fun fromBundle(bundle: Bundle): ConnectFragmentArgs {
      bundle.setClassLoader(ConnectFragmentArgs::class.java.classLoader)
      val __workflow : String?
      if (bundle.containsKey("workflow")) {
        __workflow = bundle.getString("workflow")
        if (__workflow == null) {
          throw IllegalArgumentException("Argument \"workflow\" is marked as non-null but was passed a null value.")
        }
      } else {
        __workflow = "Cockpit"
      }
      return ConnectFragmentArgs(__workflow)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectFragmentArgs {
      val __workflow : String?
      if (savedStateHandle.contains("workflow")) {
        __workflow = savedStateHandle["workflow"]
        if (__workflow == null) {
          throw IllegalArgumentException("Argument \"workflow\" is marked as non-null but was passed a null value")
        }
      } else {
        __workflow = "Cockpit"
      }
      return ConnectFragmentArgs(__workflow)
    }
  }
}
