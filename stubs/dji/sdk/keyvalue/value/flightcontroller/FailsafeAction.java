// Stand-in for the drone SDK: what the aircraft does when the signal is lost.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FailsafeAction {
    HOVER,
    LANDING,
    GOHOME
}
