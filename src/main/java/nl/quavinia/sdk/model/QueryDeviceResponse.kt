/*
 * Holds one device record: id and name are required, while every other field defaults to null when
 * not passed.
 */
package nl.quavinia.sdk.model

data class QueryDeviceResponse(
    var id: String,
    var name: String,
    var avatar: FileEntity? = null,
    var model: String? = null,
    var manufacturer: String? = null,
    var isLiveStreamPrivate: Boolean? = null,
    var livestream: QueryLivestreamResponse? = null,
    var flight: QueryFlightResponse? = null,
    var streamingEnabled: Boolean? = null
)
