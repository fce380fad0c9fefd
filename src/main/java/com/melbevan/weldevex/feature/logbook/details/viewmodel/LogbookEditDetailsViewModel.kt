/*
 * Edits the start and end details of one logbook trip and saves them. UI events enter through
 * reduce, and edits are kept in two places: the UI state and the data source's selectedTrip, which
 * outlives this view model. validateForm compares each edit with initialTrip, the trip as loaded
 * by initialise. Save is enabled only when a field changed, both addresses are filled and the
 * odometer validator reports no error. save sends the mapped request through the repository
 * holder; success replaces the trip in the cached list and goes back, and failure shows a mapped
 * error with retry and logout actions.
 */
package com.melbevan.weldevex.feature.logbook.details.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import logbook.LogbookPointMapper
import app.errors2.ErrorStateMapper
import app.livedata.SingleEventLiveData
import app.logbook.edit.OdometerValidationError
import app.logbook.edit.OdometerValidator
import app.logbook.edit2.CancelEvent
import app.logbook.edit2.Content
import app.logbook.edit2.DismissEvent
import app.logbook.edit2.FormValidationResult
import app.logbook.edit2.LogbookEditDetailsUiState
import app.logbook.edit2.LogbookEditEvent
import app.logbook.edit2.LogbookNavigationEvent
import app.logbook.edit2.NavigateBack
import app.logbook.edit2.NavigateToAddressFinder
import app.logbook.edit2.OnAddressClicked
import app.logbook.edit2.OnFormUpdated
import app.logbook.edit2.SaveEvent
import logbook.details.LogbookDetailsRepositoryHolder
import app.logbook3.LogbookTripFinder
import logout.LogoutEvent
import app.logout.LogoutViewModel
import app.util.navigate
import app.util.appendPathParams
import app.navigation5.AppNavigator
import app.navigation5.LogbookDetailsAddressFinderDestination
import app.navigation5.PopUpToDestination
import app.resources.R
import app.util.replaceTrip
import com.bumptech.glide.q
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.navigation.LastClickedField
import kotlinx.coroutines.launch

/**
 * Starts with no error and every form validation flag false. Logout is delegated to the injected
 * LogoutViewModel.
 */
internal class LogbookEditDetailsViewModel(
    private val logbookTripsDataSource: LogbookTripFinder,
    val updateStartEndTripInfoUseCase: LogbookDetailsRepositoryHolder,
    val logbookErrorMapper: ErrorStateMapper,
    val logbookEditRequestMapper: LogbookPointMapper,
    private val fordAnalytics: FordAnalytics,
    private val logoutViewModel: LogoutViewModel,
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<LogbookEditDetailsUiState, LogbookEditEvent>(
    initialVal = LogbookEditDetailsUiState(
        Content(
            false,
            null,
            null,
            null,
            false,
            false,
            ErrorState.NoError,
            FormValidationResult(false, false, false, false),
        ),
    ),
), LogoutViewModel {

    /**
     * Written only by updateNavigationEvent and exposed read-only through getNavigationEvent.
     */
    private val _navigationEvent = SingleEventLiveData<LogbookNavigationEvent>()
    /**
     * The trip as found in the data source, used as the baseline for change detection. It stays
     * null until initialise finds a trip, and while it is null every non-null field counts as
     * modified.
     */
    private var initialTrip: LogbookTrip? = null

    /**
     * With compose navigation the trip id comes from the saved state; otherwise initialise must be
     * called from outside.
     */
    init {
        if (configProvider.isComposeNavigationEnabled()) {
            savedStateHandle.get<String>("")?.let {
                initialise(it)
            }
        }
    }

    /**
     * Odometers count as invalid only when one is exactly 0.0; a missing start or end point passes
     * that check. Addresses need both to be non-empty, so start "A" with a null end address gives
     * false.
     */
    private fun trackEditTripsDetailsViewed(selectedTrip: LogbookTrip) {
        val isOdometerValid: Boolean = !(selectedTrip.start?.odometer == 0.0 || selectedTrip.end?.odometer == 0.0)
        val isAddressValid: Boolean =
            selectedTrip.start?.address?.isNotEmpty()?.and(selectedTrip.end?.address?.isNotEmpty() ?: false) ?: false
        val propertyName = ""
        fordAnalytics.trackEvent(
            "",
            hashMapOf(
                propertyName to if (isOdometerValid.and(isAddressValid)) "" else "",
            ),
        )
    }

    /**
     * Maps each UI event onto the shared data source, the state and navigation.
     */
    override fun reduce(event: LogbookEditEvent) {
        when (event) {
            is OnFormUpdated -> {
                updateForm(event.updatedTrip)
            }

            // Clearing selectedTrip drops unsaved edits, so a later initialise starts again from
            // the cached trip.
            DismissEvent -> {
                // reset trip
                logbookTripsDataSource.selectedTrip = null
                updateNavigationEvent(NavigateBack)
            }

            is SaveEvent -> {
                // save trip
                save()
            }

            // CancelEvent runs the same save path as SaveEvent.
            CancelEvent -> {
                save()
            }

            is OnAddressClicked -> {
                val tripId = event.tripId
                // The clicked side is stored on the data source, which holds it beyond this view
                // model; any other value still navigates.
                when (event.lastClickedField) {
                    LastClickedField.START -> logbookTripsDataSource.lastClickedField =
                        LastClickedField.START

                    LastClickedField.END -> logbookTripsDataSource.lastClickedField =
                        LastClickedField.END

                    else -> {}
                }
                updateNavigationEvent(NavigateToAddressFinder(tripId))
            }
        }
    }

    /**
     * reload re-runs save, which reads selectedTrip again. logout clears the error before logging
     * out so the error UI closes first.
     */
    private fun handleSaveTripError(state: ErrorState) {
        val e = logbookErrorMapper.mapErrorState(
            errorState = state,
            errorTitleText = R.string.couldnt_update_your_trip_info,
            errorDescription = R.string.issue_on_our_side,
            reload = {
                save()
            },
            logout = {
                setState { copy(content = content.copy(errorState = ErrorState.NoError)) }
                logout()
            },
        )
        setState { copy(content = content.copy(errorState = e)) }
    }

    /**
     * Updates the trip cache with the selected trip, clears selectedTrip from dataSource,
     * tracks the save and navigates back
     */
    fun handleSaveTripSuccess() {
        // Update logbook cache
        logbookTripsDataSource.selectedTrip?.let {
            // replaceTrip swaps the cached entry whose id matches the saved trip's id.
            logbookTripsDataSource.trips = replaceTrip(
                it,
                logbookTripsDataSource.trips,
            ) { cached -> cached.id == it.id }
        }
        // Cleared after the cache update so the next edit session begins from the refreshed cached
        // trip.
        logbookTripsDataSource.selectedTrip = null
        q(fordAnalytics, "")
        updateNavigationEvent(NavigateBack)
    }

    /**
     * Same field recording and navigation as the OnAddressClicked branch of reduce.
     */
    private fun onAddressClicked(
        tripId: String,
        lastClickedField: LastClickedField,
    ) {
        when (lastClickedField) {
            LastClickedField.START -> logbookTripsDataSource.lastClickedField =
                LastClickedField.START

            LastClickedField.END -> logbookTripsDataSource.lastClickedField = LastClickedField.END
            else -> {}
        }

        updateNavigationEvent(NavigateToAddressFinder(tripId))
    }

    private fun reset() {
        // reset trip
        logbookTripsDataSource.selectedTrip = null
        updateNavigationEvent(NavigateBack)
    }

    /**
     * Does nothing when no trip is selected or the form is invalid. validateForm still refreshes
     * the save button and flags in that case.
     */
    fun save() {
        val updatedTrip = logbookTripsDataSource.selectedTrip
        if (updatedTrip != null && validateForm(updatedTrip)) {
            viewModelScope.launch {
                val updateRequest = logbookEditRequestMapper.mapEditRequestToUpdateRequest(
                    editRequest = updatedTrip,
                )
                // Loading is set and any earlier error is cleared before the request, so a retry
                // from the error UI hides the old error.
                setState { copy(content = content.copy(isLoading = true, errorState = ErrorState.NoError)) }
                val result = updateStartEndTripInfoUseCase.invoke(updateRequest)
                // Loading is turned off before branching, so both outcomes see isLoading false.
                setState { copy(content = content.copy(isLoading = false)) }

                result.onSuccess {
                    handleSaveTripSuccess()
                }.onError {
                    handleSaveTripError(it)
                }
            }
        }
    }

    override val logoutEvent: LiveData<LogoutEvent>
        get() = logoutViewModel.logoutEvent

    override fun logout() {
        logoutViewModel.logout()
    }

    fun getNavigationEvent(): LiveData<LogbookNavigationEvent> {
        return _navigationEvent
    }

    /**
     * A selectedTrip that is already set is kept over the found trip, so edits made before
     * re-initialisation survive. The initial steps and analytics still use the found trip. When no
     * trip is found, initialTrip becomes null and the state is left unchanged.
     */
    fun initialise(tripId: String) {
        val foundTrip = logbookTripsDataSource.findTripById(tripId)
        initialTrip = foundTrip
        foundTrip?.let { trip ->
            if (logbookTripsDataSource.selectedTrip == null) {
                logbookTripsDataSource.selectedTrip = trip
            }

            val updatedTrip = logbookTripsDataSource.selectedTrip ?: trip

            setState {
                copy(
                    content = content.copy(
                        trip = updatedTrip,
                        initialStartStep = trip.start,
                        initialEndStep = trip.end,
                    ),
                )
            }

            trackEditTripsDetailsViewed(trip)
            validateForm(updatedTrip)
        }
    }

    /**
     * The state and the shared selectedTrip are updated together so that save, which reads
     * selectedTrip, sees the latest form.
     */
    private fun updateForm(updatedTrip: LogbookTrip) {
        setState { copy(content = content.copy(trip = updatedTrip)) }

        logbookTripsDataSource.selectedTrip = updatedTrip
        validateForm(updatedTrip)
    }

    /**
     * Each modified flag requires a change from initialTrip and a present value. For example, an
     * initial start odometer of 100.0 edited to 120.0 sets startOdometerMod, while clearing it to
     * null does not.
     */
    private fun validateForm(updatedTrip: LogbookTrip): Boolean {
        val startOdometerMod =
            initialTrip?.start?.odometer != updatedTrip.start?.odometer && updatedTrip.start?.odometer != null
        val endOdometerMod =
            initialTrip?.end?.odometer != updatedTrip.end?.odometer && updatedTrip.end?.odometer != null
        val startAddressMod =
            initialTrip?.start?.address != updatedTrip.start?.address && !updatedTrip.start?.address.isNullOrEmpty()
        val endAddressMod =
            initialTrip?.end?.address != updatedTrip.end?.address && !updatedTrip.end?.address.isNullOrEmpty()

        // Missing odometers are passed to the validator as 0.0.
        val odometerValidationResult = OdometerValidator.validateOdometers(
            updatedTrip.start?.odometer ?: 0.0,
            updatedTrip.end?.odometer ?: 0.0,
            false, false, 0,
        )

        val areFieldsPopulated =
            !updatedTrip.start?.address.isNullOrEmpty() &&
                !updatedTrip.end?.address.isNullOrEmpty()

        // Example: the end address is changed while the start address is empty. endAddressMod is
        // true, but areFieldsPopulated is false, so save stays disabled.
        val isFormValid =
            (startOdometerMod || endOdometerMod || startAddressMod || endAddressMod) &&
                areFieldsPopulated && odometerValidationResult == OdometerValidationError.NO_ERROR

        setState {
            copy(
                content = content.copy(
                    isSaveEnabled = isFormValid,
                    formValidationResult = FormValidationResult(
                        startDateValid = startAddressMod,
                        startTimeValid = startOdometerMod,
                        endDateValid = endAddressMod,
                        endTimeValid = endOdometerMod,
                    ),
                ),
            )
        }

        return isFormValid
    }

    private fun updateNavigationEvent(navigationEvent: LogbookNavigationEvent) {
        // With compose navigation the navigator is driven directly; the event is published in both cases
        if (configProvider.isComposeNavigationEnabled()) {
            when (navigationEvent) {
                is NavigateBack -> {
                    appNavigator.navigateBack()
                }
                is NavigateToAddressFinder -> {
                    // The address finder route gets the trip id as a path parameter, and the back
                    // stack is popped to PopUpToDestination's route.
                    appNavigator.navigate(
                        LogbookDetailsAddressFinderDestination.route.appendPathParams(
                            "" to navigationEvent.tripId,
                        ),
                        PopUpToDestination.route,
                        true,
                    )
                }
                else -> {}
            }
        }
        // Uses LiveData's value setter, which must run on the main thread. The save callbacks run
        // in viewModelScope, which uses the main dispatcher.
        _navigationEvent.value = navigationEvent
    }

    /**
     * Same cache replacement and clearing as handleSaveTripSuccess, but without the analytics call
     * or navigation.
     */
    private fun updateTripCache() {
        logbookTripsDataSource.selectedTrip?.let {
            logbookTripsDataSource.trips = replaceTrip(
                it,
                logbookTripsDataSource.trips,
            ) { cached -> cached.id == it.id }
        }
        logbookTripsDataSource.selectedTrip = null
    }
}
