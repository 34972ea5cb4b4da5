/*
 * Takes a required id plus three optional flags, each null by default.
 */
package nl.quavinia.sdk.model

data class QueryDronePayload(
    var id: String,
    var documents: Boolean? = null,
    var stats: Boolean? = null,
    var livestream: Boolean? = null
)
