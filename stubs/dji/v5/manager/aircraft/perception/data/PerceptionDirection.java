// Stand-in for the drone SDK: perception directions.
package dji.v5.manager.aircraft.perception.data;

public enum PerceptionDirection {
    UPWARD,
    DOWNWARD,
    HORIZONTAL
}
