/*
 * Data class carrying one mutable success flag, compared by value.
 */
package nl.quavinia.sdk.model

data class StartRecordingResponse(var success: Boolean)
