package ui.dialog

import com.melbevan.weldevex.lib.model.logbook.TripCategory

/**
 * What the user enters for a trip on the logbook trip details screen.
 */
data class LogbookEditPayload(
    val category: TripCategory,
    val contactName: String,
    val companyName: String,
    val reasonOfVisit: String,
    val comments: String,
)
