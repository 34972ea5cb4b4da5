// Stand-in for the drone SDK: warning levels of device health.
package dji.v5.manager.diagnostic;

public enum WarningLevel {
    NORMAL,
    NOTICE,
    CAUTION,
    WARNING,
    SERIOUS_WARNING
}
