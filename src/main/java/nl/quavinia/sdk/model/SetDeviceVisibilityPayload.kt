package nl.quavinia.sdk.model

/**
 * Payload to set device visibility.
 */
data class SetDeviceVisibilityPayload(
    var id: String,
    var device: String,
    var show: Boolean
)
