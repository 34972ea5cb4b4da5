/*
 * Returns a non-null drone id plus an optional hasBeenAssigned flag.
 */
package nl.quavinia.sdk.model

data class SetDroneResponse(
    var id: String,
    var hasBeenAssigned: Boolean? = null,
)
