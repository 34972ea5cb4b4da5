// Stand-in for the drone SDK: the error that failed calls report.
package dji.v5.common.error;

public interface IDJIError {
    ErrorType errorType();

    String errorCode();

    String description();
}
