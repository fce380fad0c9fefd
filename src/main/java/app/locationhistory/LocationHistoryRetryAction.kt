package app.locationhistory

import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel

// Action 0 reloads the location history, any other action navigates to login
class LocationHistoryRetryAction(private val viewModel: LocationHistoryViewModel, private val actionType: Int) : () -> Unit {
    /**
     * Any type other than 0, including 1, navigates to login.
     */
    override fun invoke(): Unit = when (actionType) { 0 -> viewModel.fetchLocationHistory(null) else -> viewModel.navigateToLogin() }
}
