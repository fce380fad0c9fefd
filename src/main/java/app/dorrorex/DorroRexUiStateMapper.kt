/*
 * Turns a vehicle health summary into the fleet manager issues screen state. Each issue gets a
 * formatted display date, then the issues are sorted and grouped by severity, and the state is
 * filled with fixed false flags and an initial reminders state.
 */
package app.dorrorex

import app.datetime.VehicleDateFormatter
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import comparators.IssueSortComparator

/** Maps Api Vehicle Health Summary to UI [FleetManagerIssuesUiState] */
class DorroRexUiStateMapper(private val timeDateFormatter: VehicleDateFormatter) {

    fun buildUiState(vehicleHealthSummary: VehicleHealthSummary): FleetManagerIssuesUiState {
        val remindersUiState = FleetManagerIssueRemindersUiState.initial()
        val groupedIssues =
            vehicleHealthSummary.issues
                .map {
                    // This sets the field on the summary's own issue objects, so the summary
                    // stored in the state carries the same dates.
                    it.displayDateTime = timeDateFormatter.escapeText(it.createdDate)
                    it
                }
                // comparator variant 3 of the shared comparator class
                .sortedWith(IssueSortComparator(3))
                .groupBy { it.severity }

        return FleetManagerIssuesUiState(
            false,
            false,
            remindersUiState,
            groupedIssues,
            vehicleHealthSummary,
            false,
        )
    }
}
