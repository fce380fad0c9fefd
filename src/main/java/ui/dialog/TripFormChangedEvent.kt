package ui.dialog

/**
 * Carries the whole trip form after the user changed one of its fields.
 */
data class TripFormChangedEvent(val form: LogbookEditPayload) : LogbookDetailsEvent()
