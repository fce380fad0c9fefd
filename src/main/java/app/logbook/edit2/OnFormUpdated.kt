/*
 * Edit event carrying the whole trip after a form change.
 */
package app.logbook.edit2

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip

internal data class OnFormUpdated(val updatedTrip: LogbookTrip) : LogbookEditEvent()
