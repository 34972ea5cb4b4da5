// Stand-in for the drone SDK: a velocity along x, y and z.
package dji.sdk.keyvalue.value.common;

public class Velocity3D {
    private Double x;
    private Double y;
    private Double z;

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

    public Double getZ() {
        return z;
    }
}
