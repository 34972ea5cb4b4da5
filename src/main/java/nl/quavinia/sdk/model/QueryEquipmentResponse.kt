/*
 * Holds one equipment record in which only id must be given; every other property is nullable and
 * defaults to null, so a record can be built from an id alone.
 */
package nl.quavinia.sdk.model

/**
 * All properties are var and part of the constructor, so equals, hashCode and copy cover every
 * field.
 */
data class QueryEquipmentResponse(
  var id: String,
  var createdAt: Long? = null,
  var updatedAt: Long? = null,
  var archived: Boolean? = null,
  var name: String? = null,
  var avatar: FileEntity? = null,
  var firmwareVersion: String? = null,
  var hardwareVersion: String? = null,
  var manufacturer: String? = null,
  var model: String? = null,
  var serialNumber: String? = null,
  var weight: Double? = null,
  var purchasedAt: Long? = null,
  var status: Airworthiness? = null,
  var documents: List<QueryDocumentResponse>? = null,
  var stats: Stats? = null,
  var isLiveStreamPrivate: Boolean? = null,
  var livestream: QueryLivestreamResponse? = null,
  var notes: String? = null,
  var telemetry: QueryEquipmentTelemetryResponse? = null
)
