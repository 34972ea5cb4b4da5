/*
 * Takes a required id plus limit, offset and four Boolean flags, each null unless given.
 */
package nl.quavinia.sdk.model

data class ListDronesPayload(

    var id: String,

    var limit: Int? = null,

    var offset: Int? = null,

    var assignedTeams: Boolean? = null,

    var stats: Boolean? = null,

    var archived: Boolean? = null,

    var livestreams: Boolean? = null
)
