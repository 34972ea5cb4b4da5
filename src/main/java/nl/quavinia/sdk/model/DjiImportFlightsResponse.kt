/*
 * Import result flags, with error text and corrupted file names left null unless set.
 */
package nl.quavinia.sdk.model

data class DjiImportFlightsResponse(
    var success: Boolean,
    var duplicatesSelected: Boolean,
    var error: String? = null,
    var corruptedFiles: List<String>? = null
)
