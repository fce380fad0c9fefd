/*
 * Holds a single Calendar instance, exposed read-only, as a wrapper object.
 */
package app.charging

import java.util.Calendar

class CalendarHolder(
    val calendar: Calendar
)
