package nl.quavinia.sdk.model

/**
 * Shutdown.
 */
class Shutdown
