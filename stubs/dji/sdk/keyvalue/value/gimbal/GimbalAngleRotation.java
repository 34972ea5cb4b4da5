// Stand-in for the drone SDK: a gimbal rotation request.
package dji.sdk.keyvalue.value.gimbal;

/**
 * Unlike the SDK class, this stub has no yaw field or setter.
 */
public class GimbalAngleRotation {
    private GimbalAngleRotationMode mode;
    private Double pitch;
    private Double roll;
    private Double duration;

    public GimbalAngleRotationMode getMode() {
        return mode;
    }

    public void setMode(GimbalAngleRotationMode mode) {
        this.mode = mode;
    }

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

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }
}
