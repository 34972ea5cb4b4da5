// Stand-in for the drone SDK: one health message an aircraft reports.
package dji.v5.manager.diagnostic;

public class DJIDeviceHealthInfo {
    protected WarningLevel warningLevel;
    protected String description;

    public String description() {
        return description;
    }

    public WarningLevel warningLevel() {
        return warningLevel;
    }
}
