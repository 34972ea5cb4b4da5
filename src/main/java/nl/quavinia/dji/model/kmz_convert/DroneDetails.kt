/*
 * Immutable value holding three integer model codes, compared field by field.
 */
package nl.quavinia.dji.model.kmz_convert

data class DroneDetails(
    val droneModel: Int,
    val droneSubModel: Int,
    val payloadModel: Int
)
