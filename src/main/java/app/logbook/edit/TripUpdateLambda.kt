/*
 * Zero-argument callback bound to a trip id and text. Index 0 calls handleUpdateTripEvent, as the
 * retry in UpdateTripSuspendLambda does. Every other index calls makeWasNotDrivingRequest, as the
 * dialog confirm built in DispatchLambda does.
 */
package app.logbook.edit

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel

/**
 * Trip update lambda — produces () -> Unit for error handlers in LogbookDetailsViewModel
 */
internal class TripUpdateLambda(
    private val viewModel: LogbookDetailsViewModel,
    private val tripId: String,
    private val text: String,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.handleUpdateTripEvent(tripId, text)
            1 -> viewModel.makeWasNotDrivingRequest(tripId, text)
            else -> viewModel.makeWasNotDrivingRequest(tripId, text)
        }
    }
}
