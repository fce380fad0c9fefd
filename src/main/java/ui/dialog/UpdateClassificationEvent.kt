package ui.dialog

/**
 * Asks to update the classification of the given driver's trip.
 */
data class UpdateClassificationEvent(val tripId: String, val driverId: String) : LogbookDetailsEvent()
