/*
 * Groups organization-wide settings; each field is nullable and defaults to null when left out of
 * the constructor.
 */
package nl.quavinia.sdk.model

data class OrganizationSettings(
    var internalFlightApproval: Boolean? = null,
    var allowOverrulingInternalApproval: Boolean? = null,
    var automaticallyDeleteMedia: AutomaticallyDeleteMediaSettings? = null
)
