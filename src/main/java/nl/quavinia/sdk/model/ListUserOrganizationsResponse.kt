/*
 * Organization listing result; the list is nullable, so callers must handle absence.
 */
package nl.quavinia.sdk.model

data class ListUserOrganizationsResponse(
    var organizations: List<QueryOrganizationResponse>? = null,
)
