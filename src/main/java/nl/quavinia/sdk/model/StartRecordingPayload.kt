package nl.quavinia.sdk.model

/**
 * Start recording payload.
 */
data class StartRecordingPayload(var id: String)
