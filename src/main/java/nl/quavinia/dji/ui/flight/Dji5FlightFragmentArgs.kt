/*
 * Holds the flight screen's single workflow argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "workflow". Both readers follow the same rule: a missing key
 * yields "Cockpit", while a key that is present but holds null throws IllegalArgumentException.
 */
package nl.quavinia.dji.ui.flight

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class Dji5FlightFragmentArgs(
    val workflow: String = "Cockpit"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("workflow", this.workflow)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("workflow", this.workflow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Dji5FlightFragmentArgs {
            // Sets the class loader before any read so that values stored in the bundle can be
            // unparceled with this app's classes.
            bundle.setClassLoader(Dji5FlightFragmentArgs::class.java.classLoader)
            val __workflow : String?
            if (bundle.containsKey("workflow")) {
                __workflow = bundle.getString("workflow")
                // Treats an explicit null differently from an absent key, and only an absent key
                // falls back to the default; for example, a bundle with workflow=null fails
                // instead of becoming "Cockpit".
                if (__workflow == null) {
                    throw IllegalArgumentException("Argument \"workflow\" is marked as non-null but was passed a null value.")
                }
            } else {
                __workflow = "Cockpit"
            }
            return Dji5FlightFragmentArgs(__workflow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                Dji5FlightFragmentArgs {
            val __workflow: String?
            if (savedStateHandle.contains("workflow")) {
                __workflow = savedStateHandle["workflow"]
                if (__workflow == null) {
                    throw IllegalArgumentException("Argument \"workflow\" is marked as non-null but was passed a null value")
                }
            } else {
                __workflow = "Cockpit"
            }
            return Dji5FlightFragmentArgs(__workflow)
        }
    }
}
