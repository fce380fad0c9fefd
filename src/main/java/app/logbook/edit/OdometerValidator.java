/*
 * Checks a start and end odometer reading and returns the first OdometerValidationError that
 * applies, or NO_ERROR when none does.
 */
package app.logbook.edit;

public final class OdometerValidator {
    public static OdometerValidationError validateOdometers(double start, double end, boolean showStartWarning, boolean showEndWarning, int odometer) {
        // Bits 4 and 8 of odometer switch off the start-ordering and end-ordering warnings. For
        // example, odometer 4 makes shouldShow false even when showStartWarning is true.
        int i = odometer & 4;
        boolean shouldShowEnd = false;
        boolean shouldShow = i != 0 ? false : showStartWarning;
        if ((odometer & 8) == 0) {
            shouldShowEnd = showEndWarning;
        }
        // Checks run in a fixed order and the first match wins: start 0 with end 0 gives
        // START_ODO_EMPTY, not END_ODO_EMPTY. A reading of exactly 1000000 passes the upper limit.
        if (start == 0.0d) {
            return OdometerValidationError.START_ODO_EMPTY;
        } else if (start > 1000000.0d) {
            return OdometerValidationError.START_ODO_NOT_VALID;
        } else if (end == 0.0d) {
            return OdometerValidationError.END_ODO_EMPTY;
        } else if (end > 1000000.0d) {
            return OdometerValidationError.END_ODO_NOT_VALID;
        } else if (start > end && shouldShow) {
            return OdometerValidationError.START_GREATER_THAN_END;
        } else {
            if (end < start && shouldShowEnd) {
                return OdometerValidationError.END_LESS_THAN_START;
            }
            return OdometerValidationError.NO_ERROR;
        }
    }
}
