/*
 * Pairs a required id with limit and offset, both defaulting to null when left out.
 */
package nl.quavinia.sdk.model

data class ListNonUserInvitesPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null
)
