package nl.quavinia.sdk.model

/**
 * Both fields are required, and platform takes an QuaviNiaPlatform value, not free text.
 */
data class AlternativeLoginDiscoverURLPayload(
    var shortName: String,
    var platform: QuaviNiaPlatform
)
