package com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel

import analytics3.VehicleAnalyticsReporter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation5.AppNavigator
import app.navigation5.DriverVehicleDetailsScreen
import app.navigation5.NavigationRoute
import app.navigation5.VehicleHistoryScreen
import app.util.AppUtils
import app.util.NavigationHelper
import app.vehiclehistory.FetchVehicleHistoryAction
import app.vehiclehistory.InitializeStateAction
import app.vehiclehistory.LogoutEventObserver
import app.vehiclehistory.NavigateToVehicleSearch
import com.melbevan.weldevex.feature.association.vehiclehistory.model.VehicleHistoryUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.BraleNia
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo
import com.melbevan.weldevex.lib.model.association.IdentifierType
import com.melbevan.weldevex.lib.model.association.Vehicle
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import errormapping.ErrorStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import vehicle.tracking.RepositoryHolder
import vehiclehistoryusecase.GetVehicleHistoryUseCaseImpl

/**
 * The list of vehicles that the driver used before. The list comes with the screen's arguments,
 * or is fetched when they carry none; confirming one of them associates the driver with it again
 * and opens its details.
 */
class VehicleHistoryViewModel(
    val associationUseCase: RepositoryHolder,
    val logoutViewModel: LogoutViewModel,
    private val vehicleModelAmplitudeUseCase: VehicleAnalyticsReporter,
    savedStateHandle: SavedStateHandle,
    @JvmField val appNavigator: AppNavigator,
    val vehicleHistoryUseCase: GetVehicleHistoryUseCaseImpl,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _uiState = MutableStateFlow<UiState<VehicleHistoryUiState, ErrorState>>(
        UiState.Initial(VehicleHistoryUiState.initial())
    )
    val uiState: StateFlow<UiState<VehicleHistoryUiState, ErrorState>> get() = _uiState

    val currentState: UiState<VehicleHistoryUiState, ErrorState> get() = _uiState.value

    /** The arguments the screen was last set up with; a retry sets it up with them again. */
    var vehicleHistoryArgs = VehicleHistoryArgs()
        private set

    init {
        viewModelScope.launch {
            LogoutEventObserver(this@VehicleHistoryViewModel)()
        }
        // The callers append the arguments as plain JSON
        savedStateHandle.get<String>("VEHICLE_HISTORY_SCREEN_ARGS")?.let { json ->
            AppUtils.fromJson(json, VehicleHistoryArgs::class.java)?.let { args ->
                viewModelScope.launch { InitializeStateAction(this@VehicleHistoryViewModel, args)() }
            }
        }
    }

    fun initState(args: VehicleHistoryArgs) {
        vehicleHistoryArgs = args
        _uiState.value = UiState.Content(
            VehicleHistoryUiState(
                isComingFromSplash = args.comingFromSplash,
                isComingFromVehicleHealth = args.comingFromVehicleHealth,
                items = args.braleNiaInfoHistory
            )
        )
        // As in the fragment version: vehicles passed in the arguments skip the fetch
        if (args.braleNiaInfoHistory.isEmpty()) {
            _uiState.value = currentState.showLoading()
            viewModelScope.launch { FetchVehicleHistoryAction(this@VehicleHistoryViewModel)() }
        }
    }

    fun handleVehicleHistoryResult(result: Result<List<Vehicle>>) {
        result.onSuccess { vehicles ->
            val items = vehicles.map { BraleNiaInfo(it.dateFrom, it.dateTo, it.details) }
            _uiState.value = UiState.Content(currentState.data.copy(items = items))
        }.onFailure {
            _uiState.value = currentState.showError(ErrorStateMapper().map(it))
        }
    }

    fun onErrorClicked() {
        initState(vehicleHistoryArgs)
    }

    fun onConfirmChangeAssociatedVehicleClicked(vehicleDetails: VehicleDetails) {
        _uiState.value = currentState.showLoading()
        viewModelScope.launch {
            handleRegistrationAssociationResult(
                associationUseCase.repository.fetchAndStoreVehicle(
                    BraleNia(vehicleDetails.vehicleId, IdentifierType.VEHICLE_ID)
                )
            )
        }
    }

    /**
     * On success the vehicle's model is reported and its details open in place of this screen;
     * on failure the list stays with the error over it.
     */
    fun handleRegistrationAssociationResult(result: ResultType<VehicleDetails>) {
        when (result) {
            is ResultType.Success -> {
                vehicleModelAmplitudeUseCase.reportVehicleInfo(result.data.vehicleYear, result.data.vehicleModel)
                val popUpToRoute = if (currentState.data.isComingFromVehicleHealth) {
                    DriverVehicleDetailsScreen.INSTANCE.route
                } else {
                    VehicleHistoryScreen.endpoint as String
                }
                appNavigator.navigateTo(DriverVehicleDetailsScreen.INSTANCE.route, popUpToRoute, true)
            }

            is ResultType.Error -> _uiState.value = currentState.showError(result.state)
        }
    }

    /** Opens the vehicle search in place of this screen, keeping where the driver came from. */
    fun onAddAnotherVehicleClicked() {
        NavigateToVehicleSearch(this)()
    }

    fun navigateBack() {
        NavigationHelper.navigateBack(appNavigator)
    }

    fun navigateToLogin() {
        NavigationHelper.navigateAndPopUpTo(appNavigator, NavigationRoute.route, VehicleHistoryScreen.apiKey, true, 8)
    }
}
