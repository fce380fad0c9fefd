/*
 * Drives a screen that lists drivers not yet associated with a vehicle and lets the user assign or
 * remove one. Fetched results, dialog requests and mapped errors all reach the UI as copies of
 * AssociationDriverState made through setState. Navigation goes through the app navigator when
 * compose navigation is enabled, and every command is also posted to a single-event LiveData.
 * vehicleId must be set, either in init from saved state or through initialise, before an assign
 * request, or an empty vehicle id is sent.
 */
package com.melbevan.weldevex.feature.association.vin.drivers.viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import ui.UiAction
import telterex.DriverAssignmentAction
import app.errors.mapping.VinDriversErrorMapper
import app.base.BaseContentHolder
import app.base.AssociationDriverState
import app.base.DriversNavigationEvent
import app.base.NavigationCommand
import app.base.RouteNavigationEvent
import app.base.SelectDriverEvent
import app.base.BackClickedEvent
import app.base.RemoveDriverEvent
import app.base.RefreshEvent
import app.state.DriversViewState
import app.util.AppUtils
import app.util.NavigationHelper
import app.livedata.SingleEventLiveData
import app.navigation5.AppNavigator
import app.navigation5.FleetModeVehicleDetailsScreen
import app.navigation5.NavArgsDecoder
import app.navigation5.NavigationRoute
import app.config4.ConfigProvider
import analytics3.FordAnalytics
import fleet.association.AssociationFetcher
import fleet.association.AnalyticsHolder
import fleet.association.UnassociatedDriversFetcher
import fleet.association.AssociatedDriversFetcher
import app.memory.VehicleDetailsCachePreferences
import app.logbook.status.LogoutEvent
import app.logbook.status.LogoutViewModel
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs
import kotlinx.coroutines.launch

/**
 * Implements LogoutViewModel by forwarding to the injected logoutViewModel. Starts with loading
 * true, an empty driver list, no clicked driver, DriversViewState.INITIAL and no error.
 */
class VinDriversListViewModel(
    internal val getUnassociatedDriversUseCase: UnassociatedDriversFetcher,
    internal val associateDriverUseCase: AssociatedDriversFetcher,
    internal val dissociateDriverUseCase: AssociationFetcher,
    internal val vinDriversErrorMapper: VinDriversErrorMapper,
    internal val logoutViewModel: LogoutViewModel,
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    internal val fordAnalytics: FordAnalytics,
    private val sendTelteRexUpdatedEventUseCase: AnalyticsHolder,
    private val vehicleDetailsCachePreferences: VehicleDetailsCachePreferences,
    navArgsDecoder: NavArgsDecoder,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<AssociationDriverState, UiAction>(
    AssociationDriverState(true, emptyList(), null, null, DriversViewState.INITIAL, ErrorState.NoError)
), LogoutViewModel {

    /**
     * updateNavigationEvent writes every command here, even when the compose navigator has already
     * acted on it, and getNavigationEvent exposes it.
     */
    private val navigationEvent = SingleEventLiveData<NavigationCommand>()
    /**
     * Stays null until init or initialise sets it. Later requests read it with orEmpty, so a
     * missing id is sent as an empty string.
     */
    internal var vehicleId: String? = null

    override val logoutEvent: LiveData<LogoutEvent>
        get() = logoutViewModel.logoutEvent

    init {
        if (configProvider.isComposeNavigationEnabled()) {
            // Runs only with compose navigation enabled and a saved argument present. Otherwise
            // nothing is fetched here, and initialise is the entry point.
            savedStateHandle.get<String>("")?.let {
                // Navigation arguments arrive as URL-safe Base64 encoded JSON
                val associationDriverArgs: AssociationDriverArgs? =
                    AppUtils.createFromJson(
                        String(Base64.decode(it, Base64.URL_SAFE)),
                        AssociationDriverArgs::class.java
                    )
                associationDriverArgs?.let {
                    vehicleId = it.vehicleId
                    // clickedDriver is set only when all three fields are non-empty. For example,
                    // a name of "A" with an empty driverId still stores vehicleId but leaves
                    // clickedDriver null.
                    if (it.driverName.isEmpty().not() && it.driverId.isEmpty()
                            .not() && it.vehicleId.isEmpty().not()
                    ) {
                        setState {
                            copy(clickedDriver = it)
                        }
                    }
                }
                // Runs whenever the saved argument exists, even if JSON decoding produced null
                // args.
                fetchDrivers()
            }
        }
        // Every logout event, for as long as viewModelScope lives, triggers RouteNavigationEvent,
        // which leaves this screen.
        viewModelScope.launch {
            logoutViewModel.logoutEvent.asFlow().collect {
                updateNavigationEvent(RouteNavigationEvent)
            }
        }
    }

    /**
     * Performs the same argument handling as the compose path in init. It fetches drivers even
     * when args is null, so calling it after init has fetched would load the list twice.
     */
    fun initialise(args: AssociationDriverArgs?) {
        if (args != null) {
            vehicleId = args.vehicleId
            if (args.driverName.isEmpty().not() && args.driverId.isEmpty()
                    .not() && args.vehicleId.isEmpty().not()
            ) {
                setState {
                    copy(clickedDriver = args)
                }
            }
        }
        fetchDrivers()
    }

    override fun logout() {
        logoutViewModel.logout()
    }

    fun getNavigationEvent(): SingleEventLiveData<NavigationCommand> {
        return navigationEvent
    }

    /**
     * Select and remove only open confirmation dialogs, without calling the network. Refresh
     * reloads the list, and back pops the screen.
     */
    fun reduce(event: BaseContentHolder) {
        when (event) {
            is SelectDriverEvent -> event.driver.run(::showAssignDriverDialog)
            is RemoveDriverEvent -> event.driver.run(::showRemoveDriverDialog)
            is RefreshEvent -> {
                fetchDrivers()
            }

            is BackClickedEvent -> {
                updateNavigationEvent(DriversNavigationEvent)
            }
        }
    }

    override fun reduce(action: UiAction) {
        reduce(action as BaseContentHolder)
    }

    /**
     * With compose enabled, DriversNavigationEvent pops the back stack, and RouteNavigationEvent
     * navigates to NavigationRoute.route, popping up to the vehicle details endpoint with true
     * passed. Other commands get no navigator action. In every case the command is still posted to
     * navigationEvent.
     */
    fun updateNavigationEvent(event: NavigationCommand) {
        if (configProvider.isComposeNavigationEnabled()) {
            when (event) {
                is DriversNavigationEvent -> {
                    NavigationHelper.popBackStack(appNavigator)
                }

                is RouteNavigationEvent -> {
                    NavigationHelper.navigateAndPopUpTo(
                        appNavigator,
                        NavigationRoute.route,
                        FleetModeVehicleDetailsScreen.endpoint as String,
                        true
                    )
                }
            }
        }
        navigationEvent.value = event
    }

    /**
     * Maps each boolean to the positive or negative value and sends the pair as a single analytics
     * event.
     */
    private fun trackDriversViewed(isListEmpty: Boolean, isDriverAssigned: Boolean) {
        val negativeValue = ""
        val positiveValue = ""

        val linkedMap = hashMapOf(
            "" to if (isListEmpty) positiveValue else negativeValue,
            "" to if (isDriverAssigned) positiveValue else negativeValue
        )

        fordAnalytics.trackEvent(
            "",
            linkedMap
        )
    }

    /**
     * Each call launches a new request, and nothing here cancels an earlier one still in flight.
     */
    internal fun fetchDrivers() {
        viewModelScope.launch {
            when (val result = getUnassociatedDriversUseCase.fetchUnassociatedDrivers()) {
                is ResultType.Success -> handleDriversSuccess(result as ResultType.Success<List<AssociationDriver>>)
                is ResultType.Error -> handleFetchDriversError(result.state)
            }
        }
    }

    /**
     * Sets ASSIGNING before launching so the UI can show progress while the association call runs.
     */
    internal fun assignDriverRequest(driver: AssociationDriver) {

        setState {
            copy(driversState = DriversViewState.ASSIGNING)
        }

        viewModelScope.launch {
            when (val result = associateDriverUseCase.fetchAssociatedDrivers(vehicleId.orEmpty(), driver.driverId)) {
                is ResultType.Success -> handleSuccess(true)
                is ResultType.Error -> handleAssociationError(result.state, driver)
            }
        }
    }

    /**
     * Only the driver id is sent for removal, so vehicleId is not needed on this path.
     */
    internal fun removeDriverRequest(driver: AssociationDriver) {
        setState {
            copy(driversState = DriversViewState.UNASSIGNING)
        }

        viewModelScope.launch {
            when (val result = dissociateDriverUseCase.fetchAssociation(driver.driverId)) {
                is ResultType.Success -> handleSuccess(false)
                is ResultType.Error -> handleDissociationError(result.state, driver)
            }
        }
    }

    /**
     * Sends a DriverAssignmentAction with code 1, this view model and the driver.
     * showAssignDriverDialog sends code 0 instead.
     */
    private fun showRemoveDriverDialog(driver: AssociationDriver) {
        setState(DriverAssignmentAction(1, this, driver))
    }

    private fun showAssignDriverDialog(driver: AssociationDriver) {
        setState(DriverAssignmentAction(0, this, driver))
    }

    /**
     * Clears the loading flag and replaces the whole list. The analytics call then reads
     * clickedDriver from the current state to report whether the screen was opened for a driver.
     */
    private fun handleDriversSuccess(success: ResultType.Success<List<AssociationDriver>>) {
        setState {
            copy(isLoading = false, driverList = success.data)
        }
        trackDriversViewed(success.data.isEmpty(), this@VinDriversListViewModel.state.value.clickedDriver != null)
    }

    /**
     * Shared by assign and remove. Both set ASSIGNED, report the update, clear cached vehicle
     * details and pop back to the previous screen.
     */
    internal fun handleSuccess(isAssigning: Boolean) {
        setState { copy(driversState = DriversViewState.ASSIGNED) }

        // The reported value depends on whether the screen was opened for a specific driver
        val hasClickedDriver = this@VinDriversListViewModel.state.value.clickedDriver != null
        val updateValue = if (hasClickedDriver) {
            if (isAssigning) "" else ""
        } else ""
        sendTelteRexUpdatedEventUseCase.fordAnalytics.trackEvent("", hashMapOf("" to updateValue))

        // Drops the cached vehicle details because the driver association has just changed.
        vehicleDetailsCachePreferences.clear()

        updateNavigationEvent(DriversNavigationEvent)
    }

    /**
     * The mapper receives a dismiss lambda that resets errorState to NoError and a retry lambda
     * that calls fetchDrivers again.
     */
    private fun handleFetchDriversError(errorState: ErrorState) {
        val mappedError = vinDriversErrorMapper.map(
            errorState,
            app.resources.AppResources.StringResources.couldnt_load_driver_list,
            app.resources.AppResources.StringResources.issue_try_again,
            { setState { copy(errorState = ErrorState.NoError) } },
            { fetchDrivers() }
        )
        setState {
            copy(errorState = mappedError)
        }
    }

    /**
     * Retry calls removeDriverRequest again for the same driver, which resets the state to
     * UNASSIGNING before the new attempt.
     */
    private fun handleDissociationError(error: ErrorState, driver: AssociationDriver) {
        val mappedError = vinDriversErrorMapper.map(
            error,
            app.resources.AppResources.StringResources.couldnt_remove_driver,
            app.resources.AppResources.StringResources.issue_try_again,
            {
                setState { copy(errorState = ErrorState.NoError) }
            },
            {
                removeDriverRequest(driver)
            }
        )
        setState {
            copy(errorState = mappedError)
        }
    }

    /**
     * Uses the message about assigning another driver. Retry still repeats assignDriverRequest
     * with the same driver, which sets ASSIGNING again.
     */
    private fun handleAssociationError(errorState: ErrorState, driver: AssociationDriver) {
        val mappedError = vinDriversErrorMapper.map(
            errorState,
            app.resources.AppResources.StringResources.couldnt_assign_driver,
            app.resources.AppResources.StringResources.issue_assign_another_driver,
            {
                setState { copy(errorState = ErrorState.NoError) }
            },
            {
                assignDriverRequest(driver)
            }
        )
        setState {
            copy(errorState = mappedError)
        }
    }
}
