// Stand-in for the drone SDK: the steps of SDK initialisation.
package dji.v5.common.register;

public enum DJISDKInitEvent {
    INITIALIZE_COMPLETE
}
