// Stand-in for the drone SDK: which way the five-way button is pressed.
package dji.sdk.keyvalue.value.remotecontroller;

/**
 * Unlike the SDK class, nothing sets these fields: getters give null.
 */
public class FiveDimensionPressedStatus {
    private Boolean rightwards;
    private Boolean leftwards;
    private Boolean middlePressed;
    private Boolean downwards;
    private Boolean upwards;

    public Boolean getRightwards() {
        return rightwards;
    }

    public Boolean getLeftwards() {
        return leftwards;
    }

    public Boolean getMiddlePressed() {
        return middlePressed;
    }

    public Boolean getDownwards() {
        return downwards;
    }

    public Boolean getUpwards() {
        return upwards;
    }
}
