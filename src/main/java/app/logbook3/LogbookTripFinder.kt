/*
 * Holds a trip list with selection state and finds trips by id.
 */
package app.logbook3

import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.navigation.LastClickedField

class LogbookTripFinder {

    /**
     * Assign before findTripById; reading it earlier throws.
     */
    lateinit var trips: List<LogbookTrip>
    var lastClickedField: LastClickedField? = null
    var selectedTrip: LogbookTrip? = null

    /**
     * First trip with a matching id, or null.
     */
    fun findTripById(tripId: String): LogbookTrip? = trips.find { it.id == tripId }
}
