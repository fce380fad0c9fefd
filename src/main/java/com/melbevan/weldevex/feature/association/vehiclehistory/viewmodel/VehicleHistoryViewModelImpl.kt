/*
 * Runs the vehicle history screen by fetching a vehicle list through the use case on the io
 * dispatcher and publishing screen states through viewState. Successful results have each
 * vehicle's end date rewritten into elapsed-time text before they are shown. Failures are mapped
 * to an ErrorState, which becomes a retryable connectivity state, an authorization error for
 * errorStates, or a navigation event on navAction. Dialog and error event streams are forwarded to
 * errorDialog and errorStates. loadVehicleHistory must run before any connectivity retry from
 * handleError, because that retry reuses the details it stores.
 */
package com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.melbevan.weldevex.lib.model.association.Vehicle
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import connectivity.ConnectivityErrors
import dispatchers.CoroutineDispatchers
import errordialog.ErrorDialog
import errordialog.ErrorDialogImpl
import errormapping.ErrorStateMapper
import errormapping.ErrorStateReporter
import errorstates.ErrorStates
import errorstates.ErrorStatesImpl
import formattingimpl.VehicleHistoryFormatterImpl
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import liveevents.LiveEvent
import logging.AppLog
import uspvin.VinForUspImpl
import vehiclehistory.ShowDriverRecordNotFound
import vehiclehistory.ShowGenericError
import vehiclehistory.ShowVehicleIdentifierNotFound
import vehiclehistory.VehicleHistoryViewModel
import vehiclehistorystate.VehicleHistoryContent
import vehiclehistorystate.VehicleHistoryInitial
import vehiclehistorystate.VehicleHistoryLoading
import vehiclehistorystate.VehicleHistoryState
import vehiclehistorystate.VehicleHistoryStateBuilder
import vehiclehistoryusecase.AuthTokenManagerUseCase
import vehiclehistoryusecase.GetVehicleHistoryUseCaseImpl
import vinextraction.VinExtractorController

/**
 * Keeps no error or dialog state of its own: every ErrorStates and ErrorDialog call is forwarded
 * to errorStates or errorDialog.
 */
class VehicleHistoryViewModelImpl(
    private val getVehicleHistoryUseCase: GetVehicleHistoryUseCaseImpl,
    private val errorStateMapper: ErrorStateMapper,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val vehicleHistoryResultMapper: VehicleHistoryFormatterImpl,
    private val errorStates: ErrorStatesImpl,
    private val vinExtractorController: VinExtractorController,
    private val vinForUsp: VinForUspImpl,
    private val errorDialog: ErrorDialogImpl,
    private val vehicleHistoryUseCaseFactory: ErrorStateReporter,
    private val authTokenManagerUseCase: AuthTokenManagerUseCase,
    val analyticsTracker: AnalyticsTracker
) : ViewModel(), VehicleHistoryViewModel, ErrorStates, ErrorDialog {

    /**
     * Starts as an initial state with no vehicles. Every later state is either derived from the
     * current value (loading(), withError) or built fresh as content.
     */
    val viewState: MutableStateFlow<VehicleHistoryState> =
        MutableStateFlow(VehicleHistoryInitial(emptyList()))

    val navAction = LiveEvent()

    var navArgs = VehicleHistoryArgs(emptyList(), false)

    // kept so that a connectivity error can retry the last request
    private lateinit var vehicleDetails: VehicleDetails

    /** The history state the screen starts from, set before the vehicles arrive. */
    val historyLiveData = MutableLiveData<VehicleHistoryState>()

    /** True while the history is being fetched. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The vehicles as fetched, before their end dates are formatted. */
    val vehiclesLiveData = MutableLiveData<List<Vehicle>>()

    /** Where the screen goes next; navAction carries only the vehiclehistory directions. */
    @Suppress("UNCHECKED_CAST")
    val eventLiveData: LiveData<NavDirections> get() = navAction as LiveData<NavDirections>

    val dispatcherProvider: CoroutineDispatchers get() = coroutineDispatchers

    val sessionTimer = SessionTimer()

    fun currentViewState(): VehicleHistoryState = viewState.value

    /** A builder of the empty history state. */
    fun getHistoryListState(): VehicleHistoryStateBuilder = VehicleHistoryStateBuilder()

    fun showVehicles(vehicles: List<Vehicle>) {
        showVehicleHistory(vehicles)
    }

    /** Shows the loading state while [loading]; once loading ends, the loaded vehicles show. */
    fun setLoading(loading: Boolean) {
        if (loading) {
            // The loading state is derived from whatever state is current, whether it is initial,
            // content or an error state.
            viewState.value = currentViewState().loading()
        } else if (currentViewState() is VehicleHistoryLoading) {
            // Only a state that is still loading turns back into content, rebuilt from the
            // vehicles it carries. Ending loading from any other state leaves that state as it is.
            viewState.value = VehicleHistoryContent(currentViewState().vehicles)
        }
    }

    /**
     * Fetches the history without vehicle details; the vehicles go to vehiclesLiveData. A
     * connectivity error retries this fetch, every other error goes to handleError.
     */
    suspend fun fetchVehicleHistory() {
        // The flag is posted as true before the call and false after it on both success and
        // failure, so it drops after either outcome.
        loadingLiveData.postValue(true)
        // Passing null asks for history without vehicle details. Unlike loadVehicleHistory, the
        // vehicles are posted raw and are not formatted into the view state.
        getVehicleHistoryUseCase(null)
            .onSuccess { vehicles ->
                vehiclesLiveData.postValue(vehicles)
            }.onFailure {
                when (val state = errorStateMapper.map(it)) {
                    is ErrorState.ConnectivityError -> viewState.value = VehicleHistoryState.withError(
                        currentViewState(),
                        ConnectivityErrors.withRetry {
                            // The retry launches a fresh coroutine in viewModelScope on the io
                            // dispatcher, so each retry reruns this function from the top,
                            // including both loading flags.
                            viewModelScope.launch(coroutineDispatchers.io()) { fetchVehicleHistory() }
                        }
                    )

                    else -> handleError(state)
                }
            }
        loadingLiveData.postValue(false)
    }

    /**
     * Chooses the reaction by error type. The connectivity retry reads the lateinit vehicleDetails
     * only when it runs, so it relies on loadVehicleHistory having stored details first.
     */
    fun handleError(state: ErrorState) {
        when (state) {
            is ErrorState.ConnectivityError -> {
                viewState.value = VehicleHistoryState.withError(
                    currentViewState(),
                    ConnectivityErrors.withRetry { loadVehicleHistory(vehicleDetails) }
                )
            }

            is ErrorState.AuthorizationError ->
                errorStates.onApiError(state.errorCode)

            is ErrorState.NetworkError -> {
                // For example, a network error carrying DRIVER_RECORD_NOT_FOUND emits
                // ShowDriverRecordNotFound, while one carrying any unlisted code falls through to
                // ShowGenericError.
                when (state.errorCode) {
                    ApiErrorCode.VEHICLE_IDENTIFIER_NOT_FOUND -> {
                        navAction.k(ShowVehicleIdentifierNotFound)
                    }

                    ApiErrorCode.DRIVER_RECORD_NOT_FOUND -> {
                        navAction.k(ShowDriverRecordNotFound)
                    }

                    else -> {
                        navAction.k(ShowGenericError)
                    }
                }
            }

            else -> {
                navAction.k(ShowGenericError)
            }
        }
    }

    fun loadVehicleHistory(vehicleDetails: VehicleDetails) {
        // Stored before the request so that a connectivity retry can rerun this call with the same
        // details.
        this.vehicleDetails = vehicleDetails
        // The state switches to loading on the calling thread before the coroutine starts. On
        // success, formatted content replaces it.
        viewState.value = currentViewState().loading()
        viewModelScope.launch(coroutineDispatchers.io()) {
            getVehicleHistoryUseCase(vehicleDetails)
                .onSuccess { vehicles ->
                    showVehicleHistory(vehicles)
                }.onFailure {
                    handleError(errorStateMapper.map(it))
                }
        }
    }

    /**
     * Rebuilds every vehicle so that its dateTo slot holds elapsed-time text instead of the
     * timestamp. The list keeps its order and size.
     */
    fun showVehicleHistory(list: List<Vehicle>) {
        val vehicles = list.map { vehicle ->
            // time elapsed since the vehicle's end date, or empty when it can't be read
            val elapsed = try {
                // The pattern reads timestamps with milliseconds and a literal Z, interpreted as
                // UTC. A new formatter is made for each vehicle.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                format.timeZone = TimeZone.getTimeZone("UTC")
                val date = format.parse(vehicle.dateTo)
                if (date != null) {
                    // Example: with the end date parsed as 1,000 ms after the epoch and the clock
                    // at 61,000 ms, formatElapsed receives 60,000 ms.
                    vehicleHistoryResultMapper.formatElapsed(Calendar.getInstance().time.time - date.time)
                } else {
                    ""
                }
            } catch (e: Exception) {
                // Any parse failure is logged and becomes empty text, so one bad date does not
                // stop the rest of the list.
                AppLog.d(e.toString())
                ""
            }
            // The elapsed text gets a comma-and-space prefix, so an unreadable date yields just ",
            // ". dateFrom and details are carried over unchanged.
            Vehicle(vehicle.dateFrom, ", ".plus(elapsed), vehicle.details)
        }
        viewState.value = VehicleHistoryContent(vehicles)
    }

    override fun dialogEvents(): d0_2<Boolean> = errorDialog.dialogEvents()

    override fun dismissDialog() {
        errorDialog.dismissDialog()
    }

    override fun errorEvents(): d0_2<Boolean> = errorStates.errorEvents()

    override fun onApiError(errorCode: ApiErrorCode) {
        errorStates.onApiError(errorCode)
    }
}
