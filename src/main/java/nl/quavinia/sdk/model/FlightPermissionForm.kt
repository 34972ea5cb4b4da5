/*
 * Carries permission input, with the signature as a plain string.
 */
package nl.quavinia.sdk.model

data class FlightPermissionForm(
    var firstName: String? = null,
    var lastName: String? = null,
    var reason: String? = null,
    var signature: String? = null
)
