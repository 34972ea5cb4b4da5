// Stand-in for the drone SDK: the overall status an aircraft reports; none is reported without one.
package dji.v5.manager.diagnostic;

public enum DJIDeviceStatus {
    ;

    public String description() {
        return name();
    }

    public WarningLevel warningLevel() {
        return WarningLevel.NORMAL;
    }
}
