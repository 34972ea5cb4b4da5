/*
 * Holds the organization fields a caller can set in one payload. Every field is a nullable var
 * that defaults to null, so a caller can fill in only the values it has.
 */
package nl.quavinia.sdk.model

data class SetOrganizationPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var website: String? = null,
    var branch: String? = null,
    var governmentRegistration: String? = null,
    var address: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var about: String? = null,
    var settings: OrganizationSettings? = null
)
