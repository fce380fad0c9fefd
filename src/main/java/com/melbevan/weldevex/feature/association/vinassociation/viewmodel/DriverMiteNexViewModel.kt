package com.melbevan.weldevex.feature.association.vinassociation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bottomsheet.BottomSheetController
import app.config4.ConfigProvider
import app.mapping.BraleNiaCoroutine
import app.mapping.LoadFleetCacheCoroutine
import app.mapping.LogoutEventCollector
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute
import app.navigation5.VinScannerScreen
import app.ui.vinfilter.DriverFilterActions
import app.util.AppUtils
import vehicle.tracking.RepositoryHolder
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import fleet.LoadFleetUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import navigation.action.MiteNexState

/**
 * Driver's vehicle filter: the fleet is loaded once, the search text narrows it to the vehicles
 * whose VIN or name contains the text, and picking a vehicle associates it with the driver.
 */
class DriverMiteNexViewModel(
    val associationUseCase: RepositoryHolder,
    val loadFleetCacheFirstUseCase: LoadFleetUseCase,
    private val bottomSheetViewModel: BottomSheetController,
    val logoutViewModel: LogoutViewModel,
    private val configProvider: ConfigProvider,
    val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), BottomSheetController by bottomSheetViewModel, LogoutViewModel by logoutViewModel {

    private val _uiState = MutableStateFlow(MiteNexState.EMPTY)
    val uiState: StateFlow<MiteNexState> = _uiState

    var miteNexArgs: MiteNexArgs = MiteNexArgs("")
        private set

    // Kept so that a failed association can be retried
    private var vehicleToAssociate: Vehicle? = null

    init {
        if (configProvider.isComposeNavigationEnabled()) {
            savedStateHandle.get<String>("KEY_DRIVER_FILTER_VEHICLES_ARGS")?.let { json ->
                AppUtils.fromJson(json, MiteNexArgs::class.java)?.let { miteNexArgs = it }
            }
        }
        setState(uiState.value.copy(searchText = miteNexArgs.vin, initialInput = miteNexArgs.vin))
        viewModelScope.launch { LogoutEventCollector(this@DriverMiteNexViewModel)() }
        loadFleet()
    }

    fun setState(state: MiteNexState) {
        _uiState.value = state
    }

    private fun loadFleet() {
        setState(uiState.value.copy(isLoading = true, errorState = ErrorState.NoError))
        viewModelScope.launch { LoadFleetCacheCoroutine(this@DriverMiteNexViewModel)() }
    }

    /** Receives the fleet from loadFleetCacheFirstUseCase. */
    fun handleFleetResult(result: ResultType<List<Vehicle>>) {
        when (result) {
            is ResultType.Success -> {
                val state = uiState.value.copy(fullFleet = result.data, isLoading = false)
                setState(state.copy(matchedVehicles = matching(result.data, state.searchText)))
            }
            is ResultType.Error -> setState(uiState.value.copy(isLoading = false, errorState = result.state))
        }
    }

    fun onSearchTextChanged(text: String) {
        setState(uiState.value.copy(searchText = text, matchedVehicles = matching(uiState.value.fullFleet, text)))
    }

    private fun matching(fleet: List<Any>, text: String): List<Any> =
        fleet.filter { item ->
            item is Vehicle && (item.vin.contains(text, ignoreCase = true) || item.name.contains(text, ignoreCase = true))
        }

    fun onClearClick() {
        onSearchTextChanged("")
    }

    fun onHowToFindVinClicked() {
        showBottomSheet()
    }

    fun onShowInvalidFteAssociation(shouldShow: Boolean) {
        if (shouldShow) {
            showBottomSheet()
        } else {
            hideBottomSheet()
        }
    }

    fun scanVinClicked() {
        navigateTo {
            appNavigator.navigateTo(VinScannerScreen.toRoute(VinScannerArgs(OriginScreen.FILTER_VEHICLES, false)))
        }
    }

    fun associateVehicle(vehicle: Vehicle) {
        vehicleToAssociate = vehicle
        viewModelScope.launch { BraleNiaCoroutine(this@DriverMiteNexViewModel, vehicle)() }
    }

    fun handleBraleNiaResult(result: ResultType<*>) {
        setState(uiState.value.copy(isLoading = false))
        when (result) {
            is ResultType.Success -> {
                vehicleToAssociate = null
                navigateTo(DriverFilterActions(this, 5))
            }
            is ResultType.Error -> setState(uiState.value.copy(errorState = result.state))
        }
    }

    fun retryBraleNia() {
        vehicleToAssociate?.let { associateVehicle(it) }
    }

    /** Retries what failed: the association when one was pending, otherwise loading the fleet. */
    fun onRetry() {
        setState(uiState.value.copy(errorState = ErrorState.NoError))
        if (vehicleToAssociate != null) retryBraleNia() else loadFleet()
    }

    fun onDismiss() {
        setState(uiState.value.copy(errorState = ErrorState.NoError))
    }

    fun onBackPressed() {
        navigateTo(DriverFilterActions(this, 4))
    }

    fun navigateToLogin() {
        navigateTo { appNavigator.navigateTo(NavigationRoute.route) }
    }

    // The block only runs when Compose navigation handles the routing.
    private fun navigateTo(navigationBlock: () -> Unit) {
        if (configProvider.isComposeNavigationEnabled()) {
            navigationBlock()
        }
    }
}
