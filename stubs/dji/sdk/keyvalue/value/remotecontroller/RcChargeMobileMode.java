// Stand-in for the drone SDK: how the remote controller charges the mobile device.
package dji.sdk.keyvalue.value.remotecontroller;

public enum RcChargeMobileMode {
    NEVER,
    ALWAYS,
    INTELLIGENT
}
