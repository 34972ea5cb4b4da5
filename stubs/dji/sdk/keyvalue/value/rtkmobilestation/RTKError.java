// Stand-in for the drone SDK: RTK errors.
package dji.sdk.keyvalue.value.rtkmobilestation;

public enum RTKError {
}
