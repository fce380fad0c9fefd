package app.logbook

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

/**
 * A trip loaded for the log book list.
 */
typealias Trip = LogbookTrip
