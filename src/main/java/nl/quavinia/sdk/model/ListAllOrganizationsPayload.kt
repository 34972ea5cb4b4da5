/*
 * Holds an optional limit, offset and organization filter, all null unless passed.
 */
package nl.quavinia.sdk.model

data class ListAllOrganizationsPayload(
    var limit: Int? = null,
    var offset: Int? = null,
    var filter: ListAllOrganizationsFilter? = null
)
