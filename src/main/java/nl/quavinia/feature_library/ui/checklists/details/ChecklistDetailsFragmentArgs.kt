/*
 * Holds the one required checklistId navigation argument for the checklist details screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "checklistId". Both readers
 * throw IllegalArgumentException on a missing key or a null value, so an instance they build
 * always has a non-null id.
 */
package nl.quavinia.feature_library.ui.checklists.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChecklistDetailsFragmentArgs(
    val checklistId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChecklistDetailsFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal its contents with
            // this class's loader.
            bundle.classLoader = ChecklistDetailsFragmentArgs::class.java.classLoader
            // A missing key is checked apart from a null value, so each failure gives its own
            // message.
            if (!bundle.containsKey("checklistId")) {
                throw IllegalArgumentException("Required argument \"checklistId\" is missing and does not have an android:defaultValue")
            }
            return ChecklistDetailsFragmentArgs(
                checklistId = requireNotNull(bundle.getString("checklistId")) {
                    "Argument \"checklistId\" is marked as non-null but was passed a null value."
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChecklistDetailsFragmentArgs {
            if (!savedStateHandle.contains("checklistId")) {
                throw IllegalArgumentException("Required argument \"checklistId\" is missing and does not have an android:defaultValue")
            }
            return ChecklistDetailsFragmentArgs(
                checklistId = requireNotNull(savedStateHandle.get<String>("checklistId")) {
                    "Argument \"checklistId\" is marked as non-null but was passed a null value"
                }
            )
        }
    }

    /**
     * Writes under the same key fromBundle reads, so fromBundle(args.toBundle()) gives back an
     * equal instance.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("checklistId", checklistId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["checklistId"] = checklistId
        }
    }
}
