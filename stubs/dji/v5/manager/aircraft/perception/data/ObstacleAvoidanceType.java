// Stand-in for the drone SDK: obstacle avoidance behaviours.
package dji.v5.manager.aircraft.perception.data;

public enum ObstacleAvoidanceType {
    BRAKE,
    BYPASS,
    CLOSE
}
