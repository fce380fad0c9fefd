package app.util

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

/**
 * The trips with every one that matches replaced by trip, in the same order; a list without a
 * match comes back with the same trips.
 */
fun replaceTrip(
    trip: LogbookTrip,
    trips: List<LogbookTrip>,
    matches: (LogbookTrip) -> Boolean,
): List<LogbookTrip> {
    val result = ArrayList<LogbookTrip>(trips.size)
    for (cached in trips) {
        result.add(if (matches(cached)) trip else cached)
    }
    return result
}
