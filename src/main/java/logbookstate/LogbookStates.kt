package logbookstate

/** The vehicle whose logbook badge is refreshed. */
data class LogbookBadgeState(val vehicleId: String)

/** Merging logbook entries is possible. */
object MergeAvailable

/** Merging logbook entries is not possible. */
object MergeUnavailable

/** What the logbook list displays. */
sealed class LogbookDisplayedState {
    /** No logbook to show. */
    object Empty : LogbookDisplayedState()
}

/** Whether merging is allowed whatever the number of entries (unrestricted) or needs two entries. */
enum class MergeAvailability {
    RESTRICTED,
    UNRESTRICTED;

    fun isUnrestricted(): Boolean = this == UNRESTRICTED
}
