package nl.quavinia.sdk.model

/**
 * Internal to this module; address stays null, not an empty string, when unset.
 */
internal data class GetAddressForLocationResponse(
    var address: String? = null,
)
