/*
 * An event carrying a selected month and year, with value equality written out by hand over both
 * fields.
 */
package app.calmelio

import java.time.Month

internal class DateSelectedEvent(val month: Month, val year: Int) : ViewEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateSelectedEvent) return false
        if (month != other.month) return false
        if (year != other.year) return false
        return true
    }

    /**
     * Computes 31 times the month hash plus the year, so two events that are equal under equals
     * also hash alike.
     */
    override fun hashCode(): Int {
        var result = month.hashCode()
        result = 31 * result + year.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateSelected(month=$month, year=$year)"
    }
}
