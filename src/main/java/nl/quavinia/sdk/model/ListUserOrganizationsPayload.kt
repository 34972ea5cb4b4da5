/*
 * Request for one id's organizations, with optional nullable limit and offset.
 */
package nl.quavinia.sdk.model

data class ListUserOrganizationsPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
)
