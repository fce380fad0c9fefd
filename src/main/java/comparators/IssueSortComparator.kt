package comparators

import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/**
 * The list orders that the screens sort by, chosen by kind. Kind 3 orders vehicle issues by their
 * created date, newest first; kind 4 orders the questions of a reported issue by their position,
 * ascending; kind 5 orders vehicles by vin, ascending. No other kind is defined here, and one
 * throws IllegalArgumentException.
 */
class IssueSortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            3 -> (second as VehicleIssue).createdDate.compareTo((first as VehicleIssue).createdDate)
            4 -> (first as ChecklistStateReportIssue).position.compareTo((second as ChecklistStateReportIssue).position)
            5 -> (first as Vehicle).vin.compareTo((second as Vehicle).vin)
            else -> throw IllegalArgumentException("No order defined for kind $kind")
        }
}
