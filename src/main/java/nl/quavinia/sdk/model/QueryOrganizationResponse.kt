/*
 * Holds an organization's fields as mutable properties; only id is required, so an instance can be
 * built from an id alone.
 */
package nl.quavinia.sdk.model

/**
 * Being a data class, its equals and hashCode compare all eighteen properties, including the
 * nested lists.
 */
data class QueryOrganizationResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: String? = null,
    var avatar: FileEntity? = null,
    var email: String? = null,
    var phone: String? = null,
    var website: String? = null,
    var branch: String? = null,
    var governmentRegistration: String? = null,
    var address: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var about: String? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var members: List<QueryOrganizationMemberResponse>? = null,
    var stats: Stats? = null,
    var settings: OrganizationSettings? = null
)
