/*
 * Drives the driver's vehicle search screen: it loads vehicles from VehicleRepository, turns each
 * result into UI state through reducers, and associates a chosen vehicle through RepositoryHolder.
 * Vehicle results arrive on a stream collected from init. Fetches only start that stream, so every
 * result lands in handleBrowseVehiclesResult no matter which call asked for it. Association sets
 * isBackEnabled and vehicleToAssociate before the request, and handleBraleNiaResult resets them
 * afterwards, which lets a retry repeat the last attempt. Each screen change other than logout
 * runs a Compose navigation action when that is enabled and also posts a NavigationCommand on
 * navigationEvent.
 */
package com.melbevan.weldevex.feature.association.vinassociation.viewmodel

import analytics3.VehicleAnalyticsReporter
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import argsnavigation.NavigateWithArgsAction
import app.vehicle.errors.ErrorStateMapper
import app.bottomsheet.BottomSheetController
import vehicle.VehicleRepository
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import com.melbevan.weldevex.lib.model.navigation.VehicleSearchArgs
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import comparators.IssueSortComparator
import app.config4.ConfigProvider
import category.ErrorStateReducer
import homenavigation.NavigateHomeAction
import jsonutils.fromJson
import kotlinx.coroutines.launch
import listreducers.VehicleItemsReducer
import app.livedata.SingleEventLiveData
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import vehicle.tracking.RepositoryHolder
import vehicle.tracking.VehicleAssignmentTracker
import navigation.action.AssociationErrorType
import navigation.action.FetchVehiclesEvent
import vehiclesearch.NavigateBack
import navigation.action.NavigateToHome
import vehiclesearch.NavigateToLogin
import navigation.action.NavigateToSearchView
import navigation.action.NavigationCommand
import navigation.action.RetryBraleNia
import navigation.action.VehicleAction
import navigation.action.VehicleSearchUiState
import navigation.action.VinScannerNavigation
import app.mapping.ClearErrorStateReducer
import app.mapping.SearchViewModelAction
import app.mapping.SetLoadedStateReducer
import app.mapping.VehicleListStateReducer

/**
 * The screen starts with no vehicles, not loading and with no error. Bottom sheet and logout
 * members are forwarded to the injected instances, and logout is also overridden further down to
 * call the same instance explicitly.
 */
class DriverVehicleSearchViewModel(
    internal val associationUseCase: RepositoryHolder,
    private val sendVehicleAssignedEventUseCase: VehicleAssignmentTracker,
    private val vehicleModelAmplitudeUseCase: VehicleAnalyticsReporter,
    val browseVehiclesRepository: VehicleRepository,
    private val bottomSheetViewModel: BottomSheetController,
    val logoutViewModel: LogoutViewModel,
    private val configProvider: ConfigProvider,
    val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
    private val braleNiaErrorMapper: ErrorStateMapper
) : BaseViewModel<VehicleSearchUiState, VehicleAction>(
    initialVal = VehicleSearchUiState(
        vehicles = emptyList(),
        isLoading = false,
        errorState = ErrorState.NoError,
        apiError = AssociationErrorType.NO_ERROR
    )
), BottomSheetController by bottomSheetViewModel, LogoutViewModel by logoutViewModel {

    /**
     * Written only through updateNavigationEvent and exposed read-only as navigationEvent.
     */
    private val _navigationEvent: SingleEventLiveData<NavigationCommand> = SingleEventLiveData()

    val navigationEvent: LiveData<NavigationCommand>
        get() = _navigationEvent
    /**
     * Replaced by initState or, under Compose navigation, by the JSON read from saved state. It
     * decides back handling, the home navigation flag and the search bar arguments.
     */
    internal var searchArgs: VehicleSearchArgs = VehicleSearchArgs.init()
    /**
     * Cleared while an association request is in flight, so onBackPressed does nothing until
     * handleBraleNiaResult runs.
     */
    internal var isBackEnabled: Boolean = true

    init {
        // With Compose navigation, the arguments come from saved state as JSON and the list is
        // fetched at once. Otherwise nothing loads until initState is called. If no saved string
        // is present, searchArgs keeps its default and no fetch starts.
        if (configProvider.isComposeNavigationEnabled) {
            savedStateHandle.get<String>("")?.let {
                searchArgs = it.fromJson(VehicleSearchArgs::class.java)

                fetchVehicleList()
            }
        }

        // Collected for the ViewModel's lifetime, so every emission from the repository passes
        // through handleBrowseVehiclesResult, including emissions caused by fetchVehicleList or a
        // retry.
        viewModelScope.launch {
            browseVehiclesRepository.vehicles.collect { handleBrowseVehiclesResult(it) }
        }
    }

    fun scanVinClicked() {
        val vinScannerArgs = VinScannerArgs(OriginScreen.VEHICLE_SEARCH, false)
        navigateTo(NavigateWithArgsAction(23, this, vinScannerArgs))
        updateNavigationEvent(
            VinScannerNavigation
        )
    }

    fun onSearchBarClicked() {
        val miteNexArgs = MiteNexArgs("", searchArgs.comingFromVehicleHealth)
        navigateTo(NavigateWithArgsAction(22, this, miteNexArgs))
        updateNavigationEvent(NavigateToSearchView(miteNexArgs))
    }

    /**
     * Holds the last vehicle passed to associateVehicle. It is kept after an error so
     * retryBraleNia can resend it, and it is cleared only on success.
     */
    private var vehicleToAssociate: Vehicle? = null

    /**
     * Only the retry and fetch actions are handled; any other VehicleAction is ignored.
     */
    override fun reduce(event: VehicleAction) {
        when (event) {
            is RetryBraleNia -> retryBraleNia()
            is FetchVehiclesEvent -> fetchVehicleList()
            else -> Unit
        }
    }

    fun initState(vehicleSearchArgs: VehicleSearchArgs) {
        searchArgs = vehicleSearchArgs

        fetchVehicleList()
    }

    /**
     * When the screen was opened from splash, back logs the user out instead of navigating.
     * Presses made during an association are dropped.
     */
    fun onBackPressed() {
        if (isBackEnabled) {
            if (searchArgs.comingFromSplash) logout()
            else {
                navigateTo(SearchViewModelAction(this, 2))
                updateNavigationEvent(NavigateBack)
            }
        }
    }

    private fun navigateToMainPage() {
        val comingFromVehicleHealth = searchArgs.comingFromVehicleHealth
        navigateTo(NavigateHomeAction(3, comingFromVehicleHealth, this))
        updateNavigationEvent(NavigateToHome(searchArgs.comingFromVehicleHealth))
    }

    /**
     * Goes through onEvent, so the fetch runs via reduce, the same path a FetchVehiclesEvent
     * takes.
     */
    fun retryFetchList() {
        onEvent(FetchVehiclesEvent)
    }

    // The block only runs when Compose navigation handles the routing.
    private fun navigateTo(navigationBlock: () -> Unit) {
        if (configProvider.isComposeNavigationEnabled) {
            navigationBlock()
        }
    }

    fun retryAssociation() {
        onEvent(RetryBraleNia.INSTANCE)
    }

    /**
     * Does nothing before any attempt or after a successful one, because vehicleToAssociate is
     * then null.
     */
    private fun retryBraleNia() {
        vehicleToAssociate?.let {
            setState(VehicleListStateReducer.loadingReducer)
            associateVehicle(it)
        }
    }

    /**
     * The state is set before the launch so the screen updates at once. The fetched data itself
     * arrives through the vehicles stream collected in init.
     */
    private fun fetchVehicleList() {
        setState(SetLoadedStateReducer.instance)

        viewModelScope.launch {
            browseVehiclesRepository.fetchVehicles()
        }
    }

    private fun updateNavigationEvent(navigationEvent: NavigationCommand) {
        _navigationEvent.value = navigationEvent
    }

    private fun sortVehicles(vehicles: List<Vehicle>): List<Vehicle> {
        return vehicles.sortedWith(IssueSortComparator(5))
    }

    private fun triggerAmplitudeEvents(vehicle: VehicleDetails) {
        triggerMethodOfSearchEvent()
        triggerVehicleProperties(vehicle)
    }

    private fun triggerMethodOfSearchEvent() {
        sendVehicleAssignedEventUseCase.reportAssignment(
            if (searchArgs.vin.isBlank()) "" else ""
        )
    }

    private fun triggerVehicleProperties(vehicle: VehicleDetails) {
        vehicleModelAmplitudeUseCase.reportVehicleInfo(vehicle.vehicleYear, vehicle.vehicleModel)
    }

    private fun clearErrorState() {
        setState(ClearErrorStateReducer.instance)
    }

    /**
     * Authorization and connectivity errors are shown as they are, while network and generic
     * errors go through braleNiaErrorMapper first. Any other state leaves the screen unchanged.
     */
    private fun handleAssociationError(errorState: ErrorState) {
        when (errorState) {
            is ErrorState.AuthorizationError, ErrorState.ConnectivityError -> setState(ErrorStateReducer(errorState, 8))
            is ErrorState.NetworkError, is ErrorState.GenericError -> handleAssociationNetworkErrorState(errorState)
            else -> Unit
        }
    }

    private fun handleAssociationNetworkErrorState(errorState: ErrorState) {
        val mappedErrorState = braleNiaErrorMapper.map(errorState, SearchViewModelAction(this, 0))
        setState(ErrorStateReducer(mappedErrorState, 9))
    }

    private fun handleEmptyState() {
        setState(VehicleListStateReducer.emptyResultReducer)
    }

    /**
     * Blocks back navigation and remembers the vehicle before the request starts, so a failure can
     * be retried with retryAssociation.
     */
    fun associateVehicle(vehicle: Vehicle) {
        isBackEnabled = false
        vehicleToAssociate = vehicle
        viewModelScope.launch {
            handleBraleNiaResult(associationUseCase.associate(vehicle))
        }
    }

    /**
     * Runs for every outcome. First the state goes idle and back is re-enabled. Then a success
     * clears the pending vehicle, reports the search method plus the vehicle year and model, and
     * opens the home screen, while an error goes to handleAssociationError.
     */
    internal fun handleBraleNiaResult(resultType: ResultType<VehicleDetails>) {
        setState(VehicleListStateReducer.idleReducer)
        isBackEnabled = true
        when (resultType) {
            is ResultType.Success -> {
                vehicleToAssociate = null
                triggerAmplitudeEvents(resultType.data)
                navigateToMainPage()
            }
            is ResultType.Error -> handleAssociationError(resultType.state)
            else -> Unit
        }
    }

    private fun setBrowseVehicleItems(vehicles: List<Vehicle>) {
        setState(VehicleItemsReducer(21, this, vehicles))
    }

    /**
     * An empty list shows the empty-result state instead of an empty item list.
     */
    private fun handleBrowseVehiclesData(data: List<Vehicle>) {
        if (data.isEmpty()) handleEmptyState() else setBrowseVehicleItems(data)
    }

    private fun handleBrowseVehiclesResult(resultType: ResultType<List<Vehicle>>) {
        when (resultType) {
            is ResultType.Success -> handleBrowseVehiclesData(resultType.data)
            is ResultType.Error -> handleBrowseVehicleError(resultType.state)
            else -> Unit
        }
    }

    /**
     * All four error kinds share one reducer here, unlike association errors, where network and
     * generic errors are mapped first.
     */
    private fun handleBrowseVehicleError(state: ErrorState) {
        when (state) {
            is ErrorState.AuthorizationError,
            ErrorState.ConnectivityError,
            is ErrorState.NetworkError,
            is ErrorState.GenericError -> setState(ErrorStateReducer(state, 10))
            is ErrorState.NoError -> Unit
            else -> Unit
        }
    }

    fun navigateToLogin() {
        navigateTo(SearchViewModelAction(this, 1))
        updateNavigationEvent(NavigateToLogin)
    }

    override fun logout() {
        logoutViewModel.logout()
    }

    /**
     * The state list can hold entries other than Vehicle, so only Vehicle items are searched. The
     * first one whose vin matches is associated; for an unknown vin nothing happens and null is
     * returned. For example, with vehicle A (vin X) and vehicle B (vin Y), passing Y associates B.
     */
    fun onConfirmChangeAssociatedVehicleClicked(vin: String) = state.value.vehicles.filterIsInstance<Vehicle>().firstOrNull { it.vin == vin }?.let { associateVehicle(it) }

    fun dismissError() = clearErrorState()

    /**
     * Shows the bottom sheet on true and hides it on false, calling the injected controller
     * directly rather than through the delegated members.
     */
    fun onShowInvalidFteAssociation(shouldShow: Boolean) {
        if (shouldShow) {
            bottomSheetViewModel.showBottomSheet()
        } else {
            bottomSheetViewModel.hideBottomSheet()
        }
    }

}
