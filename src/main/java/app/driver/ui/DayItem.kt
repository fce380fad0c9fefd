package app.driver.ui

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

/** A row of a trip list grouped by day. */
sealed class DayItem {
    /** One trip of the day. */
    data class Item(val trip: LogbookTrip) : DayItem()
}
