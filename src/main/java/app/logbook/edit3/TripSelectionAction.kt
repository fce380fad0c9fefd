package app.logbook.edit3

import ui.dialog.LogbookDetailsState

/**
 * Passes the id and driver id of the trip in [uiState] to [onSelected], if there is a trip.
 * [kind] selects the variant; both variants behave the same.
 */
internal class TripSelectionAction(
    private val kind: Int,
    private val uiState: LogbookDetailsState,
    private val onSelected: (tripId: String, driverId: String) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // A missing trip means onSelected is not called. Otherwise it receives the trip's own
            // id and driver id.
            0 -> uiState.content.trip?.let { onSelected(it.id, it.driverId) }
            else -> uiState.content.trip?.let { onSelected(it.id, it.driverId) }
        }
    }
}
