// Stand-in for the drone SDK waypoint library: converts a stored field to its model value and back.
package com.dji.wpmzsdk.common.utils.kml.transfrom;

public interface ModelTransform {
    Object transFrom(Object o);

    Object transTo(Object o);
}
