package nl.quavinia.sdk.model

/**
 * Shutdown parameters.
 */
class ShutdownParameters
