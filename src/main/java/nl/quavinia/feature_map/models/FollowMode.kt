/*
 * Map follow modes; nextMode cycles Free, Location, Direction, then back to Free.
 */
package nl.quavinia.feature_map.models

enum class FollowMode {
    Free,
    Location,
    Direction;

    fun nextMode(): FollowMode {
        return when (this) {
            Free -> Location
            Location -> Direction
            Direction -> Free
        }
    }
}
