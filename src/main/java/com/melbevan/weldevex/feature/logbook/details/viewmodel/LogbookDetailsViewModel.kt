package com.melbevan.weldevex.feature.logbook.details.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logbook.edit.MarkNotDrivingCoroutine
import app.logbook.edit.UpdateTripSuspendLambda
import app.logbook.edit.WasNotDrivingUseCase
import app.logbook3.LogbookTripFinder
import app.navigation5.AppNavigator
import app.util.appendPathParams
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.logbook.UpdateTripRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import navigation.LogbookDestinations
import ui.dialog.DrivingStatus
import ui.dialog.LogbookActionSet
import ui.dialog.LogbookDetailsContent
import ui.dialog.LogbookDetailsEvent
import ui.dialog.LogbookDetailsState
import ui.dialog.LogbookDialogAction
import ui.dialog.LogbookEditPayload
import ui.dialog.NavigateBackAction
import ui.dialog.NavigateToNotesEvent
import ui.dialog.NavigationEventWrapper
import ui.dialog.TripFormChangedEvent
import ui.dialog.UpdateClassificationEvent
import ui.dialog.UpdateTripEvent

/**
 * View model of the log book trip details screen: shows one trip from the shared trip list, lets
 * the driver classify it or mark it as not driven, and keeps the shared list in step with what was
 * sent.
 */
class LogbookDetailsViewModel(
    /** Sends the classification and details the driver entered for a trip. */
    val updateTripUseCase: suspend (UpdateTripRequest) -> ResultType<Unit>,
    /** Sends the request that marks a trip as one the driver did not make. */
    val wasNotDrivingUseCase: WasNotDrivingUseCase,
    /** True when the user's profile country is supported for classification. */
    val getCurrentCountryUseCase: () -> Boolean,
    val logbookTripsDataHolder: LogbookTripFinder,
    private val logoutViewModel: LogoutViewModel,
    private val appNavigator: AppNavigator
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _state = MutableStateFlow(
        LogbookDetailsState(
            LogbookDetailsContent(
                isLoading = false,
                trip = logbookTripsDataHolder.selectedTrip,
                isCurrentCountrySupported = false,
                payload = LogbookEditPayload(TripCategory.NONE, "", "", "", ""),
                hasMissingInformation = false
            )
        )
    )
    val state: StateFlow<LogbookDetailsState> get() = _state.asStateFlow()

    /** The payload as loaded, to tell whether the driver changed anything. */
    var initialState: LogbookEditPayload? = null
        private set

    /** Texts and retry of the last failed request, or null after a success. */
    var errorTitle: Int? = null
        private set
    var errorMessage: Int? = null
        private set
    var onRetry: (() -> Unit)? = null
        private set

    fun setState(reducer: (LogbookDetailsState) -> LogbookDetailsState) {
        _state.update(reducer)
    }

    fun onEvent(event: LogbookDetailsEvent) {
        when (event) {
            is NavigationEventWrapper -> handleLogbookDetailsNavigationEvent(event.navigationEvent)
            is TripFormChangedEvent -> updateForm(event.form)
            is UpdateTripEvent -> handleUpdateTripEvent(event.tripId, event.driverId)
            // Sent by the error view's retry, which runs the failed request again; with no failed
            // request it asks whether the driver drove.
            is UpdateClassificationEvent -> onRetry?.invoke() ?: showNotDrivingDialog(event.tripId, event.driverId)
        }
    }

    /** Shows the trip [tripId] from the shared list; an unknown id leaves the state unchanged. */
    fun initialise(tripId: String) {
        val trip = logbookTripsDataHolder.findTripById(tripId) ?: return
        logbookTripsDataHolder.selectedTrip = trip
        val payload = LogbookEditPayload(
            category = trip.classification,
            contactName = trip.contactName.orEmpty(),
            companyName = trip.companyName.orEmpty(),
            reasonOfVisit = trip.reasonForVisit.orEmpty(),
            comments = trip.notes.orEmpty()
        )
        initialState = payload
        setState {
            LogbookDetailsState.of(
                LogbookDetailsContent(
                    isLoading = false,
                    trip = trip,
                    isCurrentCountrySupported = getCurrentCountryUseCase.invoke(),
                    payload = payload,
                    hasMissingInformation = trip.hasMissingInformation
                )
            )
        }
    }

    /**
     * Leaving with unsaved changes asks first; the confirm button then navigates and the dismiss
     * button closes the dialog.
     */
    fun handleLogbookDetailsNavigationEvent(action: LogbookDialogAction) {
        val content = state.value.content
        if (action == NavigateBackAction && content.dialog == null && initialState != null &&
            content.payload != initialState
        ) {
            setState {
                it.copy(
                    content = it.content.copy(
                        dialog = LogbookActionSet(
                            DrivingStatus.SureYouWantToGoBack,
                            { closeDialog(); navigateTo(action) },
                            { closeDialog() }
                        )
                    )
                )
            }
        } else {
            closeDialog()
            navigateTo(action)
        }
    }

    /** Back leaves the screen; the edit link opens the trip's edit screen. */
    private fun navigateTo(action: LogbookDialogAction) {
        when (action) {
            NavigateBackAction -> appNavigator.navigateBack()
            is NavigateToNotesEvent -> appNavigator.navigateTo(LogbookDestinations.editDetails.route.appendPathParams("" to action.tripId))
        }
    }

    private fun updateForm(form: LogbookEditPayload) {
        setState {
            it.copy(content = it.content.copy(payload = form, isSaveEnabled = form.category != TripCategory.NONE))
        }
    }

    private fun showNotDrivingDialog(tripId: String, driverId: String) {
        setState {
            it.copy(
                content = it.content.copy(
                    dialog = LogbookActionSet(
                        DrivingStatus.NotDriving,
                        { closeDialog(); makeWasNotDrivingRequest(tripId, driverId) },
                        { closeDialog() }
                    )
                )
            )
        }
    }

    private fun closeDialog() {
        setState { it.copy(content = it.content.copy(dialog = null)) }
    }

    /** Sends the classification and entered details of the trip. */
    fun handleUpdateTripEvent(tripId: String, driverId: String) {
        viewModelScope.launch { UpdateTripSuspendLambda(this@LogbookDetailsViewModel, tripId, driverId).invoke() }
    }

    /** Marks the trip as not driven; on success it leaves the shared list. */
    fun makeWasNotDrivingRequest(tripId: String, driverId: String) {
        viewModelScope.launch { MarkNotDrivingCoroutine(this@LogbookDetailsViewModel, tripId, driverId).invoke(this) }
    }

    fun handleUpdateTripSuccess() {
        errorTitle = null
        errorMessage = null
        onRetry = null
        setState { it.copy(content = it.content.copy(isLoading = false, errorState = ErrorState.NoError)) }
        navigateTo(NavigateBackAction)
    }

    fun handleUpdateTripError(state: ErrorState, title: Int, message: Int, onRetry: () -> Unit) {
        errorTitle = title
        errorMessage = message
        this.onRetry = onRetry
        setState { it.copy(content = it.content.copy(isLoading = false, errorState = state)) }
    }
}
