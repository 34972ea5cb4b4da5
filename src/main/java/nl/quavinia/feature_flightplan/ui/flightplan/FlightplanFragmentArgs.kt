/*
 * Holds the single required navigation argument, mode, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "mode". Writers and readers must agree on that key, or reading
 * back fails. Both readers reject input with IllegalArgumentException, so any instance they return
 * has a non-null mode.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlightplanFragmentArgs(
    val mode: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mode", this.mode)
        return result
    }

    /**
     * Round-trips with fromSavedStateHandle: args with mode "edit" stored here read back as an
     * equal instance, since a data class compares by mode.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("mode", this.mode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlightplanFragmentArgs {
            bundle.setClassLoader(FlightplanFragmentArgs::class.java.classLoader)
            val __mode : String?
            if (bundle.containsKey("mode")) {
                __mode = bundle.getString("mode")
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return FlightplanFragmentArgs(__mode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlightplanFragmentArgs {
            val __mode : String?
            if (savedStateHandle.contains("mode")) {
                __mode = savedStateHandle["mode"]
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return FlightplanFragmentArgs(__mode)
        }
    }
}
