package app.logbook.edit2

/**
 * Which parts of the start and end of a trip the user has changed.
 */
internal data class FormValidationResult(
    val startDateValid: Boolean,
    val startTimeValid: Boolean,
    val endDateValid: Boolean,
    val endTimeValid: Boolean,
)
