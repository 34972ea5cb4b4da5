/*
 * Pairs a required string id with an optional MapTheme, null by default.
 */
package nl.quavinia.sdk.model

data class GetMapStylePayload(
    var id: String,
    var theme: MapTheme? = null
)
