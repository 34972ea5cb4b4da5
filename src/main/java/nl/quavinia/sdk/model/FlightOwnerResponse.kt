/*
 * Holds an owner record whose id is required; every other field may be null.
 */
package nl.quavinia.sdk.model

data class FlightOwnerResponse(
    var id: String,
    var avatar: FileEntity? = null,
    var name: String? = null,
    var type: FlightOwnerType? = null,
    var firstName: String? = null,
    var lastName: String? = null
)
