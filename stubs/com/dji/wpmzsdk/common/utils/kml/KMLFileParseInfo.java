// Stand-in for the drone SDK waypoint library: what parsing a KML file found.
package com.dji.wpmzsdk.common.utils.kml;

public class KMLFileParseInfo {
    public enum KMLFileType {
        UNKNOWN
    }
}
