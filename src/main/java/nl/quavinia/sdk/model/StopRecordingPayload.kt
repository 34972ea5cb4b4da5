/*
 * Data class holding one non-null String id; equality, hashCode and copy all follow that id.
 */
package nl.quavinia.sdk.model

data class StopRecordingPayload(
    var id: String
)
