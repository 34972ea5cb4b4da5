/*
 * Query for one equipment id; the option flags stay null unless set.
 */
package nl.quavinia.sdk.model

data class QueryEquipmentPayload(
    var id: String,
    var documents: Boolean? = null,
    var stats: Boolean? = null,
    var livestream: Boolean? = null,
)
