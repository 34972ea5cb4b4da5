/*
 * Holds an optional flight count and member list, both null by default.
 */
package nl.quavinia.sdk.model

data class FullOrganization(
    var flights: Number? = null,

    var members: List<FullMember>? = null,
)
