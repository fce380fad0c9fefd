package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel

// Loads trips for the given key using the currently selected tab.
suspend fun LogbookViewModel.loadTripsContinuation(tripId: String?): List<Trip> {
    // The key is sent as vehicleId, and the tab is read when the call is made.
    return getTripsUseCase.execute(
            vehicleId = tripId,
            logTime = state.value.content.currentTab
        )
}
