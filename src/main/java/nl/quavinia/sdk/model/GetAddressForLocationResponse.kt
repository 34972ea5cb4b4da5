package nl.quavinia.sdk.model

/**
 * Address stays null, not an empty string, when unset.
 */
data class GetAddressForLocationResponse(
    var address: String? = null,
)
