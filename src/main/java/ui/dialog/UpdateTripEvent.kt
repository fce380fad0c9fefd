package ui.dialog

/**
 * Asks to update the trip of the given driver.
 */
data class UpdateTripEvent(val tripId: String, val driverId: String) : LogbookDetailsEvent()
