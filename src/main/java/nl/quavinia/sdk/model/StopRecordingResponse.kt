/*
 * Data class with one non-null Boolean success flag, compared by value.
 */
package nl.quavinia.sdk.model

data class StopRecordingResponse(
    var success: Boolean
)
