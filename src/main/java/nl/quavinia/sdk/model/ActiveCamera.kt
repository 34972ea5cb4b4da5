/*
 * Camera mode and index as strings; both default to null, allowing no-argument construction.
 */
package nl.quavinia.sdk.model

data class ActiveCamera(
    var mode: String? = null,
    var index: String? = null,
)
