// Stand-in for the drone SDK: a point on the camera view.
package dji.sdk.keyvalue.value.common;

public class DoublePoint2D {
    private final Double x;
    private final Double y;

    public DoublePoint2D(Double x, Double y) {
        this.x = x;
        this.y = y;
    }
}
