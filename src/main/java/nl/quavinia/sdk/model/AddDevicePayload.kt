/*
 * Pairs an id with a device string; both fields must be supplied.
 */
package nl.quavinia.sdk.model

data class AddDevicePayload(
    var id: String,
    var device: String
)
