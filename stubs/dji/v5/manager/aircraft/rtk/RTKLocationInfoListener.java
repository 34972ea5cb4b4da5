// Stand-in for the drone SDK: hears the location RTK reports.
package dji.v5.manager.aircraft.rtk;

public interface RTKLocationInfoListener extends RTKBaseListener<RTKLocationInfo> {
}
