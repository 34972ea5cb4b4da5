/*
 * Names a ground station by its id, with an optional documents flag that stays null unless set.
 */
package nl.quavinia.sdk.model

data class QueryGroundStationPayload(
    var id: String,
    var documents: Boolean? = null
)
