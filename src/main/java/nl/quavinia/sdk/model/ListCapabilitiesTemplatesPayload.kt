/*
 * Groups a required id string with optional limit and offset, each null unless given.
 */
package nl.quavinia.sdk.model

data class ListCapabilitiesTemplatesPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
)
