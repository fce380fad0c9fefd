/*
 * Holds the log book's paged trip list: trips grouped in lists under string keys, the next page
 * token, end and failure flags, the selected tab and the error state.
 */
package app.logbook.state

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.classification.ClassificationType

/**
 * Trip list content of the log book screen.
 */
data class LogBookContent(
    val isLoading: Boolean,
    val trips: Map<String, List<TripEntity>>,
    val nextPage: String,
    val isEndReached: Boolean,
    val hasNextPageFailed: Boolean,
    val currentTab: ClassificationType,
    val errorState: ErrorState
) {
    /**
     * Prints under the shorter name Content, not LogBookContent.
     */
    override fun toString(): String {
        return "Content(isLoading=$isLoading, trips=$trips, nextPage=$nextPage, isEndReached=$isEndReached, hasNextPageFailed=$hasNextPageFailed, currentTab=$currentTab, errorState=$errorState)"
    }
}
