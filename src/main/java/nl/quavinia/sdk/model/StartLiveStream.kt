package nl.quavinia.sdk.model

/**
 * Start live stream.
 */
class StartLiveStream
