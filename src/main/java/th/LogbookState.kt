package th

import com.melbevan.weldevex.lib.model.logbook.Logbook

/** The loaded logbook, whose config gives the filter's categories; null until one is loaded. */
class LogbookState {
    var logbookData: Logbook? = null
}
