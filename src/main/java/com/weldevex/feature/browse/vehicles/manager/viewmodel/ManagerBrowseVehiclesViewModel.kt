/*
 * Loads the manager's vehicle list from VehicleRepository into a StateFlow of UiState, which
 * carries either ManagerBrowseVehicleUiState or ErrorState. A load runs once at construction and
 * again on each emission of vehicleListUpdates and on pull-to-refresh. Each load first moves the
 * state to loading, then launches getVehicles and maps the result to an empty, data or error
 * state. The class also keeps a logout-prompt flag, hands logout to the injected LogoutViewModel,
 * and routes VIN scanning, search, vehicle details and back navigation through AppNavigator.
 */
package com.weldevex.feature.browse.vehicles.manager.viewmodel

import analytics.AppAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browse.vehicles.VehicleTapTracker
import com.bumptech.glide.c_2
import com.weldevex.feature.browse.vehicles.manager.model.ManagerBrowseVehicleUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import app.config4.ConfigProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logout.LogoutEvent
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import app.navigation5.MiteNexScreen
import app.navigation5.FleetModeVehicleDetailsScreen
import app.navigation5.VinScannerScreen
import app.util.AppUtils
import util.navigate
import util.navigateBack
import vehicle.VehicleRepository

class ManagerBrowseVehiclesViewModel(
    internal val browseVehiclesRepository: VehicleRepository,
    private val logoutViewModel: LogoutViewModel,
    private val fordAnalytics: AppAnalytics,
    private val configProvider: ConfigProvider,
    private val managerBrowseVehiclesAnalytics: VehicleTapTracker,
    @JvmField val appNavigator: AppNavigator,
) : ViewModel(), LogoutViewModel {

    // State

    private val _uiState =
        MutableStateFlow<UiState<ManagerBrowseVehicleUiState, ErrorState>>(
            UiState.Initial(
                ManagerBrowseVehicleUiState.initial()
            )
        )
    /**
     * This is a read-only view of _uiState; currentState and every handler below read from it.
     */
    val uiState: StateFlow<UiState<ManagerBrowseVehicleUiState, ErrorState>> = _uiState

    /**
     * The getter reads the flow's value on every access, so each handler builds on the newest
     * state rather than a copy held from earlier.
     */
    private val currentState: UiState<ManagerBrowseVehicleUiState, ErrorState>
        get() = uiState.value

    /**
     * This flag is raised by triggerLogout and cleared only by logoutDismissed; calling logout()
     * does not reset it.
     */
    private val _shouldShowLogoutPrompt = MutableStateFlow(false)
    val shouldShowLogoutPrompt: StateFlow<Boolean> = _shouldShowLogoutPrompt

    init {
        // The collector starts before initState and lives in viewModelScope, so it stops when the
        // ViewModel is cleared; each emission triggers a full reload.
        viewModelScope.launch {
            browseVehiclesRepository.vehicleListUpdates.collect {
                loadAndRefresh()
            }
        }

        initState()
    }

    fun initState() {
        // The state moves to loading before the fetch is launched, so the UI shows loading until
        // handleBrowseVehiclesResult writes a result.
        _uiState.value = uiState.value.showLoading()
        fetchVehicleList()
        c_2.q(fordAnalytics, "browse vehicle screen viewed")
    }

    private fun fetchVehicleList() {
        // Every call launches its own fetch, so overlapping loads (an update arriving during a
        // refresh) each write their result, and the one that finishes last decides the state.
        viewModelScope.launch {
            handleBrowseVehiclesResult(browseVehiclesRepository.getVehicles())
        }
    }

    fun loadAndRefresh() {
        _uiState.value = uiState.value.showLoading()
        fetchVehicleList()
    }

    /**
     * Processes the browse vehicles result and shows the empty, data or error state
     *
     * @param result of [Vehicle]
     */
    fun handleBrowseVehiclesResult(
        result: ResultType<List<Vehicle>>
    ) {
        when (result) {
            is ResultType.Success -> handleBrowseVehiclesData(result.data)

            is ResultType.Error -> handleError(result.state)
        }
    }

    private fun handleBrowseVehiclesData(data: List<Vehicle>) {
        // An empty success is shown as a data state with no vehicles, not as an error.
        if (data.isEmpty()) {
            handleEmptyState()
        } else {
            setBrowseVehicleItems(data)
        }
    }

    private fun handleEmptyState() {
        // This copies the current data and changes only its two fields, whereas
        // setBrowseVehicleItems builds a new object; both read the onboarding flag at the moment
        // the result arrives.
        val updatedState = currentState.showData(
            currentState.data.copy(
                vehicles = emptyList(),
                isOnboarding = configProvider.isOnboardingEnabled()
            )
        )

        _uiState.value = updatedState
    }

    private fun handleError(errorState: ErrorState) {
        _uiState.value = currentState.showError(errorState)
    }

    private fun setBrowseVehicleItems(vehicles: List<Vehicle>) {
        _uiState.value = currentState.showData(
            ManagerBrowseVehicleUiState(
                vehicles = sortVehicles(vehicles),
                isOnboarding = configProvider.isOnboardingEnabled(),
            )
        )
    }

    /**
     * Sorts ascending by vin using string order, so "A1","B2" stays in that order but "10" sorts
     * before "9"; compareBy puts any null vin first.
     */
    private fun sortVehicles(vehicles: List<Vehicle>) =
        vehicles.sortedWith(compareBy { it.vin })

    /**
     * Opens up logout confirmation
     */
    fun triggerLogout() {
        // This only asks the UI to confirm; no logout happens until logout() is called.
        _shouldShowLogoutPrompt.value = true
    }

    /**
     * Logs out
     */
    override fun logout() {
        // Logout is delegated, and logoutEvent exposes the delegate's LiveData, so observers see
        // the delegate's events.
        logoutViewModel.logout()
    }

    /**
     * Dismisses logout confirmation
     */
    fun logoutDismissed() {
        _shouldShowLogoutPrompt.value = false
    }

    override val logoutEvent: LiveData<LogoutEvent>
        get() = logoutViewModel.logoutEvent

    fun onRefresh() {
        // Only this path passes isRefreshing = true. initState and loadAndRefresh show plain loading.
        _uiState.value = uiState.value.showLoading(isRefreshing = true)
        // The fetch is the same as in the other load paths; only the loading flag differs.
        fetchVehicleList()
    }

    fun scanVinClicked() {
        // The scanner is told it was opened from MANAGER_BROWSE_VEHICLES, and the route is pushed
        // with singleTop set.
        appNavigator.navigate(
            VinScannerScreen.toRoute(
                VinScannerArgs(
                    OriginScreen.MANAGER_BROWSE_VEHICLES,
                ),
            ),
            singleTop = true,
        )
    }

    /**
     * The key must match the one ManagerMiteNexViewModel reads from SavedStateHandle. The
     * empty vin opens the filter with no search text.
     */
    fun navigateToSearchView() {
        // The filter args travel in the route as JSON
        appNavigator.navigate(
            AppUtils.buildRoute(
                MiteNexScreen.INSTANCE.apiKey,
                "KEY_FILTER_VEHICLES_ARGS" to AppUtils.toJson(MiteNexArgs("")),
            ),
            singleTop = true,
        )
    }

    fun vehicleListItemClicked(vehicle: Vehicle) {
        // The tap is tracked before navigating, so it is recorded even if navigation does nothing.
        managerBrowseVehiclesAnalytics.trackVehicleTap(vehicle)
        appNavigator.navigate(FleetModeVehicleDetailsScreen.toRoute(vehicle))
    }

    fun onAddVehicleClicked() {
        // This records analytics only; no navigation or state change follows.
        c_2.q(fordAnalytics, "add vehicle tapped")
    }

    fun onBackPressed() {
        appNavigator.navigateBack()
    }

}
