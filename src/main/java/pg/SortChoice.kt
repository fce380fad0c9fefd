package pg

import com.melbevan.weldevex.R

/**
 * The order of the logbook list's entries that the filter screen's sort chips offer, by the start
 * time of an entry's first trip (the trips' own order, latest first, or its reverse); [label] is the
 * chip's text. The first is the default.
 */
enum class SortChoice(val label: Int) {
    LATEST_FIRST(R.string.latest_first),
    EARLIEST_FIRST(R.string.earliest_first)
}
