package nl.quavinia.sdk.model

/**
 * List of Organizations
 *
 */
data class ListOrganizationsResponse(

    var organizations: kotlin.collections.List<QueryOrganizationResponse>

)
