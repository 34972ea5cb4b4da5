/*
 * Wraps one nullable archived flag, where null is the default and stays distinct from false.
 */
package nl.quavinia.sdk.model

data class Archivable(
    var archived: Boolean? = null
)
