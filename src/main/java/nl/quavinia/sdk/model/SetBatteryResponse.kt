/*
 * Pairs a required id with an optional assignment flag that defaults to null.
 */
package nl.quavinia.sdk.model

data class SetBatteryResponse(
    var id: String,
    var hasBeenAssigned: Boolean? = null
)
