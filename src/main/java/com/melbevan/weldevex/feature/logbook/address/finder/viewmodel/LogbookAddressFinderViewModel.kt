/*
 * Searches addresses and writes the chosen one into the start or end of the selected logbook trip.
 * Each search-text event cancels the search coroutine still running, then after a 200 ms pause
 * queries the geocode source and copies the result into the UI state's loading, error and
 * matched-location values. Selecting an address updates the trip held by the trip finder, records
 * an analytics event and navigates to edit details for the stored trip id. With compose navigation
 * enabled the app navigator performs the navigation, and every navigation action is also posted to
 * a single-event LiveData.
 */
package com.melbevan.weldevex.feature.logbook.address.finder.viewmodel

import logbook.addressfinder.AddressFinderAction
import logbook.addressfinder.AddressFinderEvent
import logbook.addressfinder.AddressFinderUiState
import addressfinder.NavigateBack
import logbook.addressfinder.NavigateEvent
import logbook.addressfinder.NavigateToEditDetailsEvent
import logbook.addressfinder.NavigationTarget
import logbook.addressfinder.OnLocationSelectedEvent
import logbook.addressfinder.OnSearchTextChangedEvent
import analytics3.FordAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.navigation.LastClickedField
import app.config4.ConfigProvider
import geocode.GeocodeSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.logbook3.LogbookTripFinder
import app.navigation5.AppNavigator
import navigation.LogbookDestinations
import navigation.LogbookRoutes
import app.registry.u40f
import app.registry.u905u459
import app.registry.u4e4d
import app.registry.u5da
import app.registry.u5db
import app.registry.u40du459
import app.registry.u42a
import app.registry.u42f
import app.util.appendPathParams
import app.util.navigate

class LogbookAddressFinderViewModel(
    private val logbookTripsDataSource: LogbookTripFinder,
    private val fordAnalytics: FordAnalytics,
    private val repository: GeocodeSource,
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<AddressFinderUiState, AddressFinderEvent>(
    AddressFinderUiState(false, false, false, emptyList())
) {

    /**
     * Carries each navigation action; handleNavigationEvent posts to it whether or not the app
     * navigator also handled the action.
     */
    private val _navigationEvent = SingleEventLiveData<AddressFinderAction>()
    val navigationEvent: LiveData<AddressFinderAction>
        get() = _navigationEvent

    /**
     * Trip id used when navigating to edit details; stays empty until init reads it from saved
     * state or initState sets it.
     */
    private var tripID: String = ""
    /**
     * Held so that a newer search text can cancel the search started for the previous one.
     */
    private var searchJob: Job? = null

    init {
        // The trip id comes from saved-state arguments only when compose navigation is enabled;
        // otherwise initState has to supply it before a location is selected.
        if (configProvider.isComposeNavigationEnabled) {
            val base = (u42a.љ() xor 0x303b).toShort().toInt()
            val step = (u42a.љ() xor 0x6bff).toShort().toInt()
            val tripArgKey = decodeString("") { value, index ->
                (u40f.љ[index % u40f.љ.size].toInt() xor (base + base + index * step)) + value
            }
            // When saved state holds no value under this key, tripID stays empty.
            savedStateHandle.get<String>(tripArgKey)?.let { tripId ->
                tripID = tripId
            }
        }
        // Records the start event once, when the view model is created.
        trackUpdateLocationStarted()
    }

    /**
     * Replaces any id that init read from saved state.
     */
    fun initState(tripId: String) {
        this.tripID = tripId
    }

    fun updateSearchTerm(text: String) = onEvent(OnSearchTextChangedEvent(text))

    fun selectLocation(address: String) = onEvent(OnLocationSelectedEvent(address))

    fun dismiss() = onEvent(NavigateEvent(NavigationTarget))

    override fun reduce(event: AddressFinderEvent) {
        when (event) {
            is NavigateEvent -> handleNavigationEvent(NavigateBack)
            is OnSearchTextChangedEvent -> {
                // A cancelled job ends at its 200 ms delay, so keystrokes arriving within that
                // window lead to a single search for the latest text.
                searchJob?.cancel()
                searchJob =
                    viewModelScope.launch {
                        onSearchTextChanged(event.text)
                    }
            }

            is OnLocationSelectedEvent -> onLocationSelected(event.address)
        }
    }

    private fun handleNavigationEvent(event: AddressFinderAction) {
        // Without compose navigation nothing navigates here, and only observers of navigationEvent
        // react.
        if (configProvider.isComposeNavigationEnabled) {
            when (event) {
                NavigateBack -> appNavigator.popBackStack()
                is NavigateToEditDetailsEvent -> {
                    // Opens edit details with the action's trip id appended as a path parameter,
                    // passing the overview route and true to navigate.
                    appNavigator.navigate(
                        LogbookDestinations.editDetails.route.appendPathParams(
                            u5da.щ("", (u4e4d.љ() xor 0xffffa605.toInt()).toShort()) to event.tripId
                        ),
                        LogbookRoutes.overview.route,
                        true
                    )
                }
            }
        }
        _navigationEvent.value = event
    }

    /**
     * Sets the address on the trip's start when the last clicked field is START, and on its end
     * for any other value. If no trip is selected or that endpoint is null, the trip stays
     * unchanged, but navigation still happens.
     */
    private fun onLocationSelected(address: String) {
        trackLocationUpdated()
        val selectedTrip = logbookTripsDataSource.selectedTrip
        when (logbookTripsDataSource.lastClickedField) {
            LastClickedField.START -> {
                selectedTrip?.let { trip ->
                    selectedTrip.start?.let {
                        logbookTripsDataSource.selectedTrip = trip.copy(
                            start = it.copy(address = address)
                        )
                    }
                }
            }

            else -> {
                selectedTrip?.let { trip ->
                    selectedTrip.end?.let {
                        logbookTripsDataSource.selectedTrip = trip.copy(
                            end = it.copy(address = address)
                        )
                    }
                }
            }
        }
        handleNavigationEvent(NavigateToEditDetailsEvent(tripID))
    }

    private suspend fun onSearchTextChanged(text: String) {
        // Empty or whitespace-only text clears the results and flags without querying the geocode
        // source.
        if (text.isBlank()) {
            resetState()
            return
        }
        setState { copy(startedSearch = true, isError = false) }
        // Debounce pause: a newer text event cancels this job here, before findAddress runs.
        delay(200L)
        findAddress(text)
    }

    private fun resetState() {
        setState { copy(isLoading = false, startedSearch = false, isError = false, matchedLocations = emptyList()) }
    }

    private suspend fun findAddress(searchedAddress: String) {
        setState { copy(isLoading = true, isError = false) }
        val address = repository.search(searchedAddress)
        // On Error, matchedLocations keeps the previous list, and only the loading and error flags
        // change.
        when (address) {
            is ResultType.Success -> {
                setState { copy(isLoading = false, isError = false, matchedLocations = address.data) }
            }

            is ResultType.Error -> setState { copy(isLoading = false, isError = true) }
        }
    }

    private fun trackUpdateLocationStarted() {
        val key = (u40du459.љ() xor 0x1165).toShort().toInt()
        // Sends the event name built by decodeString, whose transform subtracts key + key + index
        // from each code.
        c_2.q(fordAnalytics, decodeString("") { value, index -> value - (key + key + index) })
    }

    private fun trackLocationUpdated() {
        val first = (u4e4d.љ() xor 0xffffff9c.toInt()).toShort()
        val second = (u4e4d.љ() xor 0xffffaa5b.toInt()).toShort()
        // Same event mechanism as trackUpdateLocationStarted, with the name built from two keys.
        c_2.q(fordAnalytics, u5db.к("", first, second))
    }

    // Decodes an encoded string literal, mapping each code point through the given transform
    private fun decodeString(encoded: String, transform: (value: Int, index: Int) -> Int): String {
        // Only the first index entries make up the result, so producing fewer codes than the input
        // has characters still gives a correct string.
        val codes = IntArray(encoded.length)
        val reader = u42f(encoded)
        var index = 0
        // Reads one code per pass and calls transform with that code's position, so the result can
        // differ by position.
        while (reader.`_҅`()) {
            val code = reader.п()
            val codec = u905u459.י(code)
            codes[index] = codec.ъ(transform(codec.Ѝ(code), index))
            index++
        }
        return String(codes, 0, index)
    }
}
