package app.logbook.edit

/**
 * Result of checking a trip's start and end odometer values; NO_ERROR when both are acceptable.
 */
enum class OdometerValidationError {
    START_ODO_EMPTY,
    START_ODO_NOT_VALID,
    END_ODO_EMPTY,
    END_ODO_NOT_VALID,
    START_GREATER_THAN_END,
    END_LESS_THAN_START,
    NO_ERROR,
}
