/*
 * Wraps a required, non-null list of FullOrganization values named organizations.
 */
package nl.quavinia.sdk.model

data class ListAllOrganizationsResponse (
    var organizations: List<FullOrganization>
)
