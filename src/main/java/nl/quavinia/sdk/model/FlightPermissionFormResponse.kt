/*
 * Returns a permission form, with the signature as a FileEntity.
 */
package nl.quavinia.sdk.model

data class FlightPermissionFormResponse(
    var firstName: String? = null,
    var lastName: String? = null,
    var reason: String? = null,
    var signature: FileEntity? = null
)
