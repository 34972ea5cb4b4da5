/*
 * Defines the closed set of actions a waypoint can carry, so a when over QuaviniaWaypointAction
 * can list every case without an else branch. Each data class overrides equals to compare only its
 * own fields, with lens lists going through deepEquals. The lens and rotation enums live here
 * because only these actions use them.
 */
package nl.quavinia.data.models.logbook.waypoints

import nl.quavinia.data.utils.deepEquals
import nl.quavinia.sdk.model.OrientedShootActionParameters

sealed interface QuaviniaWaypointAction {
    enum class LensType {
        Zoom,
        Wide,
        IR,
        NarrowBand,
    }

    /**
     * Params may be null, and two shoots with null params count as equal.
     */
    data class OrientedShoot(val params: OrientedShootActionParameters?) : QuaviniaWaypointAction {
        override fun equals(other: Any?): Boolean {
            return other is OrientedShoot && params == other.params
        }
    }
    /**
     * A single shared instance, so every stop-record action is the same object and is equal by
     * identity.
     */
    object StopRecordWaypointAction : QuaviniaWaypointAction {

    }
    /**
     * The lenses named here are the ones that start recording.
     */
    data class StartRecordWaypointAction(val lenses: List<LensType>) : QuaviniaWaypointAction {
        override fun equals(other: Any?): Boolean {
            return other is StartRecordWaypointAction &&
                    lenses.deepEquals(other.lenses)
        }
    }
    data class TakePhotoWaypointAction(val lenses: List<LensType>) : QuaviniaWaypointAction {
        override fun equals(other: Any?): Boolean {
            return other is TakePhotoWaypointAction &&
                    lenses.deepEquals(other.lenses)
        }
    }
    /**
     * A null axis is left unset, and equals treats two nulls on an axis as a match.
     */
    data class RotateGimbalWaypointAction(
        val roll: Double? = null,
        val pitch: Double? = null,
        val yaw: Double? = null
    ) :
        QuaviniaWaypointAction {
        override fun equals(other: Any?): Boolean {
            return other is RotateGimbalWaypointAction &&
                    other.roll == roll &&
                    other.pitch == pitch &&
                    other.yaw == yaw
        }
    }

    enum class RotatePath {
        Clockwise,
        CounterClockwise,
    }

    /**
     * Without an explicit path, the turn defaults to Clockwise.
     */
    data class RotateYawWaypointAction(
        val angle: Double? = null,
        val rotatePath: RotatePath = RotatePath.Clockwise
    ) :
        QuaviniaWaypointAction {
        override fun equals(other: Any?): Boolean {
            return other is RotateYawWaypointAction &&
                    other.angle == angle &&
                    other.rotatePath == rotatePath
        }
    }

    data class HoldWaypointAction(val timeInSeconds: Int) : QuaviniaWaypointAction {
        override fun equals(other: Any?): Boolean {
            return other is HoldWaypointAction &&
                    other.timeInSeconds == timeInSeconds
        }

        /**
         * Returns the seconds themselves, so holds equal under equals share a hash; for example,
         * 30 seconds hashes to 30.
         */
        override fun hashCode(): Int {
            return timeInSeconds
        }
    }
}
