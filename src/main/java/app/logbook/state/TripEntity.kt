package app.logbook.state

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

/**
 * A trip shown in the log book list.
 */
typealias TripEntity = LogbookTrip
