// Stand-in for the drone SDK: the error every call answers with while no aircraft is connected.
package dji.v5.common.error;

public class NoAircraftError implements IDJIError {
    public static final String CODE = "NO_AIRCRAFT_CONNECTED";
    public static final String DESCRIPTION = "No aircraft is connected";

    @Override
    public ErrorType errorType() {
        return ErrorType.COMMON;
    }

    @Override
    public String errorCode() {
        return CODE;
    }

    @Override
    public String description() {
        return DESCRIPTION;
    }

    @Override
    public String toString() {
        return errorType() + " " + errorCode() + ": " + description();
    }
}
