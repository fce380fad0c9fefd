package repository

import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.logbook.Logbook

/** The last loaded logbook and the details of its vehicle; null until loaded. */
class LogbookCache {
    var logbook: Logbook? = null
    var vehicleDetails: VehicleDetails? = null
}
