// Stand-in for the drone SDK: the kinds of error.
package dji.v5.common.error;

public enum ErrorType {
    COMMON
}
