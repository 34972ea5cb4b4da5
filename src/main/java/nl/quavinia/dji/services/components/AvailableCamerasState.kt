/*
 * Holds the camera component indexes reported as available, using an empty list when none are
 * given.
 */
package nl.quavinia.dji.services.components

import dji.sdk.keyvalue.value.common.ComponentIndexType

data class AvailableCamerasState(
    val cameras: List<ComponentIndexType> = listOf(),
) {
    override fun equals(other: Any?): Boolean {
        return false
    }

    override fun hashCode(): Int {
        return cameras.hashCode()
    }

}
