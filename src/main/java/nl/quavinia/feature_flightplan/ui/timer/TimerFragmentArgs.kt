/*
 * Carries the one required pilot2 string into and out of a Bundle or SavedStateHandle under the
 * key "pilot2". The to methods only write the value. The companion readers throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null pilot2.
 */
package nl.quavinia.feature_flightplan.ui.timer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TimerFragmentArgs(
  val pilot2: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pilot2", this.pilot2)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pilot2", this.pilot2)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TimerFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = TimerFragmentArgs::class.java.classLoader
      val __pilot2 : String?
      if (bundle.containsKey("pilot2")) {
        __pilot2 = bundle.getString("pilot2")
        // A key that is present but mapped to null is rejected, just like a missing key.
        if (__pilot2 == null) {
          throw IllegalArgumentException("Argument \"pilot2\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pilot2\" is missing and does not have an android:defaultValue")
      }
      return TimerFragmentArgs(__pilot2)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimerFragmentArgs {
      val __pilot2 : String?
      if (savedStateHandle.contains("pilot2")) {
        // The indexed getter returns null both for a stored null and for a mismatched type.
        __pilot2 = savedStateHandle["pilot2"]
        if (__pilot2 == null) {
          throw IllegalArgumentException("Argument \"pilot2\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pilot2\" is missing and does not have an android:defaultValue")
      }
      return TimerFragmentArgs(__pilot2)
    }
  }
}
