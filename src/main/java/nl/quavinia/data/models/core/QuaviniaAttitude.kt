/*
 * Holds optional roll, pitch and yaw values whose equality compares each pair through
 * isApproximatelyEqualWithPrecision at precision 4, not exactly; null angles are passed straight
 * to that helper.
 */
package nl.quavinia.data.models.core

import nl.quavinia.data.utils.isApproximatelyEqualWithPrecision

data class QuaviniaAttitude(
    var roll: Double? = null,
    var pitch: Double? = null,
    var yaw: Double? = null
) {
    override fun equals(other: Any?): Boolean {
        return other is QuaviniaAttitude && roll.isApproximatelyEqualWithPrecision(
            other.roll,
            4
        ) && pitch.isApproximatelyEqualWithPrecision(
            other.pitch,
            4
        ) && yaw.isApproximatelyEqualWithPrecision(other.yaw, 4)
    }

    /**
     * Each null angle counts as 0, and the others are folded in with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = roll?.hashCode() ?: 0
        result = 31 * result + (pitch?.hashCode() ?: 0)
        result = 31 * result + (yaw?.hashCode() ?: 0)
        return result
    }
}
