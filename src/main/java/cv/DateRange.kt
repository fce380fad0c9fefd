package cv

/** A date range of the logbook filter; either end may be unset. */
data class DateRange(
    val start: Long?,
    val end: Long?
)
