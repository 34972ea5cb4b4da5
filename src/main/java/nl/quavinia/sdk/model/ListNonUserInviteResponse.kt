/*
 * Holds a list of QueryNonUserInviteResponse entries in a reassignable nonUserInvites field.
 */
package nl.quavinia.sdk.model

data class ListNonUserInviteResponse(
    var nonUserInvites: List<QueryNonUserInviteResponse>
)
