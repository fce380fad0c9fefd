/*
 * Drives the vehicle filter screen. It reads MiteNexArgs as JSON from SavedStateHandle, loads the
 * fleet through LoadFleetUseCase and keeps a ManagerMiteNexState in which matchedVehicles are
 * derived from searchText and fullFleet. initState stores the args, launches the fleet load and at
 * once applies args.vin as search text, so that first search runs against whatever fleet is held
 * then; a successful load reruns it. Empty input is handed to FilterStateUpdater, while non-empty
 * input is matched by NotificationHelper.miteNex and written here.
 */
package com.weldevex.feature.browse.vehicles.manager.viewmodel

import analytics.AppAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browse.vehicles.FilterStateUpdater
import app.browse.vehicles.VehicleTapTracker
import com.bumptech.glide.c_2
import com.weldevex.feature.browse.vehicles.manager.model.ManagerMiteNexState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import fleet.LoadFleetUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logout.LogoutEvent
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import navigation.FindMyVinScreen
import app.navigation5.FleetModeVehicleDetailsScreen
import app.navigation5.VinScannerScreen
import app.notify.NotificationHelper
import app.util.AppUtils
import util.navigate
import util.navigateBack

class ManagerMiteNexViewModel(
    private val fordAnalytics: AppAnalytics,
    private val managerBrowseVehiclesAnalytics: VehicleTapTracker,
    private val logoutViewModel: LogoutViewModel,
    private val uiStateBuilder: FilterStateUpdater,
    val loadFleetUseCase: LoadFleetUseCase,
    private val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LogoutViewModel {

    // State

    private val _uiState = MutableStateFlow(ManagerMiteNexState.Empty)
    /**
     * This is a read-only view; every write goes through setState or the direct assignment in
     * setState.
     */
    val uiState: StateFlow<ManagerMiteNexState> = _uiState

    // Navigation
    private var miteNexArgs: MiteNexArgs = MiteNexArgs.init()

    init {
        // Without this key nothing loads, and miteNexArgs keeps its init() value, so
        // isMapSearch() reads that default.
        savedStateHandle.get<String>("KEY_FILTER_VEHICLES_ARGS")?.let { argsString ->
            val args = AppUtils.fromJson2(
                argsString,
                MiteNexArgs::class.java,
            )
            // initState runs in a coroutine and launches the fleet load itself, so the load and
            // the first search are not ordered by this block.
            viewModelScope.launch {
                initState(args)
            }
        }
    }

    fun initState(args: MiteNexArgs) {
        // The args are stored first so isMapSearch reflects them even while the fleet is still
        // loading.
        miteNexArgs = args

        viewModelScope.launch {
            // The use case is called through its invoke operator, and its result, success or not,
            // goes to handleBrowseVehiclesResult.
            handleBrowseVehiclesResult(loadFleetUseCase())
        }
        // This search uses the fullFleet present right now; after a successful load,
        // handleBrowseVehiclesResult recomputes matches against the new fleet.
        onSearchTextChanged(input = args.vin)
        c_2.q(fordAnalytics, "filter vehicle screen viewed")
    }

    /**
     * Success replaces fullFleet and reapplies the current search text to it. Any other result
     * keeps the state and reapplies the current search text.
     */
    internal fun handleBrowseVehiclesResult(result: ResultType<List<Vehicle>>) {
        when (result) {
            is ResultType.Success -> {
                // The new state keeps searchText, swaps in the loaded fleet and clears stale
                // matches before they are recomputed.
                setState(buildStateWithVehicles(result.data))
                // For example, if "1FT" was typed before a load that returns three vehicles, the
                // matches are rebuilt from those three; an empty searchText goes down the
                // FilterStateUpdater path.
                onSearchTextChanged(input = uiState.value.searchText)
            }

            else -> uiState.value.let { state ->
                setState(
                    uiStateBuilder.applySearchInput(
                        input = state.searchText,
                        fullState = state
                    )
                )
            }
        }
    }

    private fun buildStateWithVehicles(vehicles: List<Vehicle>) =
        uiState.value.copy(matchedVehicles = emptyList(), fullFleet = vehicles)

    /**
     * Every state change in this class passes through this one writer.
     */
    private fun setState(newUiState: ManagerMiteNexState) {
        _uiState.value = newUiState
    }

    override val logoutEvent: LiveData<LogoutEvent>
        get() = logoutViewModel.logoutEvent

    override fun logout() {
        logoutViewModel.logout()
    }

    fun onBackPressed() {
        appNavigator.navigateBack()
    }

    /**
     * Clearing goes through the same FilterStateUpdater path as typing empty text in
     * onSearchTextChanged.
     */
    fun onClearClick() {
        setState(
            uiStateBuilder.applySearchInput(
                input = "", fullState = _uiState.value
            )
        )
    }

    fun onSearchTextChanged(input: String) {
        // For empty input, FilterStateUpdater builds the whole state from the current one; this
        // class does not set searchText itself here.
        if (input.isEmpty()) {
            setState(
                uiStateBuilder.applySearchInput(
                    input = input,
                    fullState = _uiState.value
                )
            )
            return
        }
        // The copy keeps fullFleet and initialInput and replaces only the text and the matches.
        _uiState.value.let { currentState ->
            val matchedVehicles = NotificationHelper.miteNex(
                input = input, fullFleet = currentState.fullFleet
            )
            setState(
                currentState.copy(
                    searchText = input,
                    matchedVehicles = matchedVehicles
                )
            )
        }
    }

    fun scanVinClicked() {
        // The scanner is told it was opened from MANAGER_FILTER_VEHICLES; unlike the browse
        // screen, no singleTop flag is passed.
        appNavigator.navigate(
            VinScannerScreen.toRoute(
                VinScannerArgs(
                    OriginScreen.MANAGER_FILTER_VEHICLES,
                    false,
                ),
            ),
        )
    }

    fun showFindMyVin() {
        appNavigator.navigate(FindMyVinScreen.route)
    }

    fun vehicleListItemClicked(vehicle: Vehicle) {
        // The tap is tracked before navigating to details, as on the browse screen.
        managerBrowseVehiclesAnalytics.trackVehicleTap(vehicle)
        appNavigator.navigate(FleetModeVehicleDetailsScreen.toRoute(vehicle))
    }

    fun isMapSearch(): Boolean {
        return miteNexArgs.comingFromMap
    }

}
