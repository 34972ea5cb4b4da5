package nl.quavinia.sdk.model

/**
 * Equipment payload; every field is optional.
 */
data class SetEquipmentPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var firmwareVersion: String? = null,
    var hardwareVersion: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var serialNumber: String? = null,
    var weight: Double? = null,
    var purchasedAt: Long? = null,
    var status: Airworthiness? = null,
    var isLiveStreamPrivate: Boolean? = null,
    var notes: String? = null,
)
