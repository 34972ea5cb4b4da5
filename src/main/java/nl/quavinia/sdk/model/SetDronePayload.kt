/*
 * Carries the fields for setting a drone; each property is nullable and defaults to null, so a
 * caller fills only what it sets.
 */
package nl.quavinia.sdk.model

/**
 * All properties are var, so an instance can start empty and be filled field by field; status,
 * airFrame and uasAircraftClass take typed values, not strings.
 */
data class SetDronePayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var firmwareVersion: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var serial: String? = null,
    var registration: String? = null,
    var weight: Double? = null,
    var isLiveStreamPrivate: Boolean? = null,
    var status: Airworthiness? = null,
    var capabilitiesTemplate: String? = null,
    var color: String? = null,
    var markings: String? = null,
    var airFrame: AirFrame? = null,
    var notes: String? = null,
    var uasAircraftClass: SetDroneAllowedUasAircraftClass? = null,
    var uasTypeCertificate: String? = null,
    var endurance: Int? = null
)
