/*
 * Holds one battery's fields as a mutable record, with a nested list of documents and a nested
 * telemetry object.
 */
package nl.quavinia.sdk.model

/**
 * Only id is required; every other property defaults to null, so a record with just an id still
 * constructs, and equality and copy cover all nineteen properties.
 */
data class QueryBatteryResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var archived: Boolean? = null,
    var name: String? = null,
    var avatar: FileEntity? = null,
    var firmwareVersion: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var serial: String? = null,
    var status: Airworthiness? = null,
    var weight: Double? = null,
    var lastCharged: Long? = null,
    var stats: Stats? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var notes: String? = null,
    var cycles: Int? = null,
    var health: Int? = null,
    var telemetry: QueryBatteryTelemetryResponse? = null
)
