// Stand-in for the drone SDK: one virtual stick command.
package dji.sdk.keyvalue.value.flightcontroller;

public class VirtualStickFlightControlParam {
    private Double pitch;
    private Double roll;
    private Double yaw;
    private Double verticalThrottle;
    private VerticalControlMode verticalControlMode;
    private RollPitchControlMode rollPitchControlMode;
    private YawControlMode yawControlMode;
    private FlightCoordinateSystem rollPitchCoordinateSystem;

    public Double getPitch() {
        return pitch;
    }

    public void setPitch(Double pitch) {
        this.pitch = pitch;
    }

    public Double getRoll() {
        return roll;
    }

    public void setRoll(Double roll) {
        this.roll = roll;
    }

    public Double getYaw() {
        return yaw;
    }

    public void setYaw(Double yaw) {
        this.yaw = yaw;
    }

    public Double getVerticalThrottle() {
        return verticalThrottle;
    }

    public void setVerticalThrottle(Double verticalThrottle) {
        this.verticalThrottle = verticalThrottle;
    }

    public VerticalControlMode getVerticalControlMode() {
        return verticalControlMode;
    }

    public void setVerticalControlMode(VerticalControlMode verticalControlMode) {
        this.verticalControlMode = verticalControlMode;
    }

    public RollPitchControlMode getRollPitchControlMode() {
        return rollPitchControlMode;
    }

    public void setRollPitchControlMode(RollPitchControlMode rollPitchControlMode) {
        this.rollPitchControlMode = rollPitchControlMode;
    }

    public YawControlMode getYawControlMode() {
        return yawControlMode;
    }

    public void setYawControlMode(YawControlMode yawControlMode) {
        this.yawControlMode = yawControlMode;
    }

    public FlightCoordinateSystem getRollPitchCoordinateSystem() {
        return rollPitchCoordinateSystem;
    }

    public void setRollPitchCoordinateSystem(FlightCoordinateSystem rollPitchCoordinateSystem) {
        this.rollPitchCoordinateSystem = rollPitchCoordinateSystem;
    }
}
