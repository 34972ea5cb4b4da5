/*
 * Holds a template's required id plus optional timestamps, name, capabilities and public flag.
 */
package nl.quavinia.sdk.model

data class QueryCapabilitiesTemplateResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: String? = null,
    var capabilities: QuaviniaSupportedCapabilities? = null,
    var public: Boolean? = null,
)
