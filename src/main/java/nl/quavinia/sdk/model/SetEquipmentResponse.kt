/*
 * Holds a required id plus an assignment flag that stays null unless set.
 */
package nl.quavinia.sdk.model

data class SetEquipmentResponse(
    var id: String,
    var hasBeenAssigned: Boolean? = null
)
