package com.melbevan.weldevex.feature.vehicle.location.history.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locationhistory.ClearErrorStateReducer
import app.locationhistory.LoadTripsCoroutine
import app.locationhistory.LogoutEventObserver
import app.locationhistory.SetDateReducer
import app.locationhistory.TripsByDateUpdater
import app.model.LocationHistoryTripData
import app.model.LocationHistoryUiState
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute
import app.util.AppUtils
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.LocationHistoryArgs
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import sessionflow.LocationHistoryRepository
import trip.events.DateFormatter
import trip.events.WaypointHelper

/**
 * Trips of one vehicle, one day at a time. Each loaded day is cached in tripsData under the
 * day's millis, so moving back to a day already seen shows it without a new request.
 */
class LocationHistoryViewModel(
    val locationHistoryRepository: LocationHistoryRepository,
    val locationHistoryMapper: WaypointHelper,
    val dateTimeFormatter: DateFormatter,
    val logoutViewModel: LogoutViewModel,
    private val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _state = MutableStateFlow(
        LocationHistoryUiState(
            errorState = ErrorState.NoError,
            trips = null,
            isLoading = true,
            selectedDateAndTime = null
        )
    )
    val state: StateFlow<LocationHistoryUiState> = _state

    // A day mapped to null was fetched and has no trips to show.
    val tripsData: MutableMap<Long, List<LocationHistoryTripData>?> = mutableMapOf()

    var args: LocationHistoryArgs = LocationHistoryArgs.init()
        private set

    init {
        viewModelScope.launch { LogoutEventObserver(this@LocationHistoryViewModel).invoke() }
        savedStateHandle.get<String>("KEY_LOCATION_HISTORY_SCREEN_ARGS")?.let { json ->
            AppUtils.fromJson(json, LocationHistoryArgs::class.java)?.let { args = it }
        }
        fetchLocationHistory(null)
    }

    fun setState(reducer: (LocationHistoryUiState) -> LocationHistoryUiState) {
        _state.update(reducer)
    }

    /** A null filter loads the latest trips; their day becomes the selected one. */
    fun fetchLocationHistory(tripFilterParam: String?) {
        setState(ClearErrorStateReducer.instance)
        viewModelScope.launch { LoadTripsCoroutine(this@LocationHistoryViewModel, tripFilterParam).invoke() }
    }

    fun onDateSelected(dateTimeInMillis: Long?) {
        if (dateTimeInMillis == null) return
        setState(SetDateReducer(dateTimeFormatter.formatDate(dateTimeInMillis), dateTimeInMillis))
        if (tripsData.containsKey(dateTimeInMillis)) {
            setState(TripsByDateUpdater(this, dateTimeInMillis))
        } else {
            fetchLocationHistory(Instant.ofEpochMilli(dateTimeInMillis).toString())
        }
    }

    fun onNextClicked() {
        moveSelectedDay(1)
    }

    fun onPrevClicked() {
        moveSelectedDay(-1)
    }

    fun onPreviousClicked() {
        moveSelectedDay(-1)
    }

    private fun moveSelectedDay(days: Int) {
        val selected = state.value.selectedDateAndTime ?: return
        onDateSelected(selected.timeInMillis + days * DAY_IN_MILLIS)
    }

    /** Reloads the selected day, or the latest trips when no day is selected yet. */
    fun tryAgain() {
        val selected = state.value.selectedDateAndTime
        fetchLocationHistory(selected?.let { Instant.ofEpochMilli(it.timeInMillis).toString() })
    }

    fun onRetryClicked() {
        tryAgain()
    }

    fun navigateBack() {
        appNavigator.navigateBack()
    }

    fun navigateToLogin() {
        appNavigator.navigateTo(NavigationRoute.route)
    }

    private companion object {
        const val DAY_IN_MILLIS = 86_400_000L
    }
}
