/*
 * Holds the camera video stream source types reported as available, using an empty list when none
 * are given.
 */
package nl.quavinia.dji.services.components

import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType

data class AvailableModesState(
    val modes: List<CameraVideoStreamSourceType> = listOf(),
) {
    override fun equals(other: Any?): Boolean {
        return false
    }

    override fun hashCode(): Int {
        return modes.hashCode()
    }

}
