/*
 * Holds an action's description, URI and icon URL, each optional and null by default.
 */
package nl.quavinia.sdk.model

data class AdvisoryDisplayActionResponse(
    var description: String? = null,
    var uri: String? = null,
    var iconUrl: String? = null,
)
