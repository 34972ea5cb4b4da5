// Stand-in for the drone SDK: an attitude: pitch, roll and yaw.
package dji.sdk.keyvalue.value.common;

public class Attitude {
    private Double pitch;
    private Double roll;
    private Double yaw;

    public Double getPitch() {
        return pitch;
    }

    public Double getRoll() {
        return roll;
    }

    public Double getYaw() {
        return yaw;
    }
}
