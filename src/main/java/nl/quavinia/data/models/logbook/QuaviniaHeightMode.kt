/*
 * Translates height reference modes to and from the SDK's HeightMode; toDto always succeeds, while
 * fromDto passes null through.
 */
package nl.quavinia.data.models.logbook

import nl.quavinia.sdk.model.HeightMode

enum class QuaviniaHeightMode {
    RelativeToTakeoff, WGS84, ASL;

    fun toDto(): HeightMode {
        return when (this) {
            ASL -> HeightMode.ASL
            WGS84 -> HeightMode.WGS84
            RelativeToTakeoff -> HeightMode.RelativeToTakeoff
        }
    }

    companion object {
        /**
         * A null input gives null rather than a default mode.
         */
        fun fromDto(dto: HeightMode?): QuaviniaHeightMode? = when (dto) {
            null -> null
            HeightMode.ASL -> ASL
            HeightMode.WGS84 -> WGS84
            HeightMode.RelativeToTakeoff -> RelativeToTakeoff
        }
    }
}
