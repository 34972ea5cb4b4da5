// Stand-in for the drone SDK: coordinate systems of network RTK.
package dji.rtk;

public enum CoordinateSystem {
    WGS84
}
