// Stand-in for the drone SDK: hears the state of the RTK system.
package dji.v5.manager.aircraft.rtk;

public interface RTKSystemStateListener extends RTKBaseListener<RTKSystemState> {
}
