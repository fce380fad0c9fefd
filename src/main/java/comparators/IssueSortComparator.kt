package comparators

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/**
 * The list orders that the screens sort by, chosen by kind. Kind 5 orders vehicles by vin,
 * ascending; no other kind is defined here, and one throws IllegalArgumentException.
 */
class IssueSortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            5 -> (first as Vehicle).vin.compareTo((second as Vehicle).vin)
            else -> throw IllegalArgumentException("No order defined for kind $kind")
        }
}
