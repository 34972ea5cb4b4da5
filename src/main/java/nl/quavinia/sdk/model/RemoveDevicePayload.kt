/*
 * Pairs a required id with a required device string.
 */
package nl.quavinia.sdk.model

data class RemoveDevicePayload(
    var id: String,
    var device: String
)
