/*
 * Gathers battery fields that are all nullable and default to null, so a payload can carry any
 * subset of them.
 */
package nl.quavinia.sdk.model

/**
 * equals, hashCode and copy use all fourteen properties because each one sits in the primary
 * constructor.
 */
data class SetBatteryPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var firmwareVersion: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var serial: String? = null,
    var weight: Double? = null,
    var lastCharged: Long? = null,
    var status: Airworthiness? = null,
    var notes: String? = null,
    var cycles: Int? = null,
    var health: Int? = null
)
