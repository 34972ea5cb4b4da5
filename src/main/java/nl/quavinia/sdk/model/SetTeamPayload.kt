/*
 * Carries the team fields to set; all eight are nullable and default to null, so a caller can
 * leave any of them out.
 */
package nl.quavinia.sdk.model

data class SetTeamPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var website: String? = null,
    var location: String? = null,
    var about: String? = null
)
