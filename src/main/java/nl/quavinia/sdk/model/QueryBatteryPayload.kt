/*
 * Required id plus two optional flags, documents and stats, each defaulting to null.
 */
package nl.quavinia.sdk.model

data class QueryBatteryPayload(
    var id: String,
    var documents: Boolean? = null,
    var stats: Boolean? = null
)
