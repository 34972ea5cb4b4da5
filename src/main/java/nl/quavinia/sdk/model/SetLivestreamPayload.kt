/*
 * Mutable livestream fields, all nullable; finishedAt holds a Long, the others Strings.
 */
package nl.quavinia.sdk.model

data class SetLivestreamPayload(

    var id: String? = null,

    var parent: String? = null,

    var device: String? = null,

    var finishedAt: Long? = null
)
