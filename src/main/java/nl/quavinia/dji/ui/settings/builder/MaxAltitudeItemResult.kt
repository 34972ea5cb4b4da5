package nl.quavinia.dji.ui.settings.builder

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SelectListItem

// Resumes with the item once the value is stored, or with null when storing it failed.
suspend fun DroneSettingsBuilder.onMaxAltitudeSet(value: Int, cont: Continuation<SelectListItem?>, item: SelectListItem) {
    val result = setDefaultMaxAltitude(value)
    // The branches exclude each other, so cont is resumed at most once.
    if (result == DjiSetValueResult.Success) cont.resume(item)
    else if (result == DjiSetValueResult.Failure) cont.resume(null)
}
