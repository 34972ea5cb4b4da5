/*
 * Holds the immutable remote-control state published by RCManager.
 */
package nl.quavinia.dji.services.remote

/**
 * Defaults to enabled. RCManager always passes the preference value when it creates or copies this
 * state.
 */
data class RCState(
    val isEnabled: Boolean = true
)
