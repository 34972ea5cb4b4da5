/*
 * Same fields as ListDronesPayload: a required id, then limit, offset and four Booleans defaulting
 * to null.
 */
package nl.quavinia.sdk.model

data class ListEquipmentPayload(

    var id: String,

    var limit: Int? = null,

    var offset: Int? = null,

    var assignedTeams: Boolean? = null,

    var stats: Boolean? = null,

    var archived: Boolean? = null,

    var livestreams: Boolean? = null
)
