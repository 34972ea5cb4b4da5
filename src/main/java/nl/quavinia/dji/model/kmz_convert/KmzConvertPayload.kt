/*
 * Pairs a mission id string with a DroneDetails value; equality covers both.
 */
package nl.quavinia.dji.model.kmz_convert

data class KmzConvertPayload(
    val missionId: String,
    val droneDetails: DroneDetails
)
