package nl.quavinia.sdk.model

/**
 * name and `public` have no defaults, so both must always be passed.
 */
data class SetCapabilitiesTemplatePayload(
    var id: String? = null,
    var parent: String? = null,    // Quavinia parent ID
    var name: String,        // Name of the template (required)
    var capabilities: QuaviniaSupportedCapabilities? = null, // Supported capabilities
    var `public`: Boolean    // Is the template public?
)
