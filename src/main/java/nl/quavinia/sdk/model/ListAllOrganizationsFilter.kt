/*
 * Holds one optional query string, which is null when none is given.
 */
package nl.quavinia.sdk.model

data class ListAllOrganizationsFilter(
    var query: String?=null
)
