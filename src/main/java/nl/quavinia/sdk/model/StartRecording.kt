package nl.quavinia.sdk.model

/**
 * Start recording.
 */
class StartRecording
