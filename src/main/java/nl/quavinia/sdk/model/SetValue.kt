package nl.quavinia.sdk.model

/**
 * Set value.
 */
data class SetValue<Set>(var values: List<Set>)
