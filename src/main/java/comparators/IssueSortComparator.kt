package comparators

import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.model.logbook.Trip
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/**
 * The list orders that the screens sort by, chosen by kind. Kind 1 orders logbook trips by their start
 * time, latest first; kind 2 orders issue reminders by their
 * issue name, ascending; kinds 3 and 8 order vehicle issues from the most to the least severe
 * category (the later a category is declared, the more severe), as does kind 9; kind 4 orders the questions of a
 * reported issue by their position, ascending; kind 5 orders vehicles by vin, ascending. No other
 * kind is defined here, and one throws IllegalArgumentException.
 */
class IssueSortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            1 -> compareValues((second as Trip).startPoint.time, (first as Trip).startPoint.time)
            2 -> (first as IssueReminderDetails).issue.compareTo((second as IssueReminderDetails).issue)
            3, 8, 9 -> (second as VehicleIssue).severity.compareTo((first as VehicleIssue).severity)
            4 -> (first as ChecklistStateReportIssue).position.compareTo((second as ChecklistStateReportIssue).position)
            5 -> (first as Vehicle).vin.compareTo((second as Vehicle).vin)
            else -> throw IllegalArgumentException("No order defined for kind $kind")
        }
}
