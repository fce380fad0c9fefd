package com.melbevan.weldevex.feature.vehicle.details.viewmodel

import analytics.AnalyticsTracker
import analytics3.VehicleAnalyticsReporter
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bottomsheet.BottomSheetController
import app.database.PropertyAndLocationStore
import app.errors.ErrorStateMapper
import app.navigation5.AppNavigator
import app.navigation5.NavArgsDecoder
import app.snackbar.SnackbarMessage
import app.util.AppUtils
import app.vehicle.actions.DriverInfoUiStateCollector
import app.vehicle.actions.HealthItemsUiStateCollector
import app.vehicle.actions.LogoutEventCollector
import app.vehicle.actions.NewGarsaNexErrorCollector
import app.vehicle.actions.RemoteControlActions
import app.vehicle.actions.RemoteControlErrorCollector
import app.vehicle.actions.ScreenActionLambda
import app.vehicle.actions.VehicleDetailsStateKeys
import app.vehicle.actions.VehicleHealthActions
import app.vehicle.actions.launchScreenCollectors
import app.vehicle.actions.loadVehicle
import app.vehicle.report.PreferenceFlagStore
import app.vehicles2.VehicleDetailsCacheHolder
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.NewVehicleLocationItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDetailsHeaderViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDriverInfoItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleHealthItemsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleInspectionItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleIssuesCardViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logout.LogoutViewModel

/**
 * The vehicle details screen of a fleet manager: the vehicle comes with the navigation arguments,
 * and the screen state is combined from the item view models, with the driver row and the
 * learn-more banner added. Health tiles, remote buttons, logout and the bottom sheet are handled by
 * the objects given for them.
 */
class FleetModeVehicleDetailsViewModel internal constructor(
    val inspectionItemVM: VehicleInspectionItemViewModel,
    val vehicleHeaderVM: VehicleDetailsHeaderViewModel,
    val vehicleDriverInfoItemVM: VehicleDriverInfoItemViewModel,
    val remoteControlButtonsVM: RemoteControlButtonsViewModel,
    val newGarsaNexVM: GarsaNexViewModel,
    @JvmField val vehicleHealthItemsVM: VehicleHealthItemsViewModel,
    val newVehicleLocationItemVM: NewVehicleLocationItemViewModel,
    private val learnMoreFtePreference: PreferenceFlagStore,
    private val bottomSheetViewModel: BottomSheetController,
    val logoutViewModel: LogoutViewModel,
    val fordAnalytics: AnalyticsTracker,
    val vehicleHealthIssuesVM: VehicleIssuesCardViewModel,
    private val vehicleSubscriptionRepository: PropertyAndLocationStore,
    val vehicleModelAmplitudeUseCase: VehicleAnalyticsReporter,
    private val errorStateMapper: ErrorStateMapper,
    appNavigator: AppNavigator,
    navArgsDecoder: NavArgsDecoder,
    vehicleDetailsCache: VehicleDetailsCacheHolder,
    savedStateHandle: SavedStateHandle,
) : VehicleDetailsViewModelBase(appNavigator),
    VehicleHealthActions by vehicleHealthItemsVM,
    RemoteControlActions by remoteControlButtonsVM,
    LogoutViewModel by logoutViewModel,
    BottomSheetController by bottomSheetViewModel {

    /** The vehicle shown; loadVehicle replaces it at the end of each load. */
    internal var currentVehicle: Vehicle? = null

    init {
        // The vehicle travels in the route as URL-safe Base64 of its JSON, under the key
        // FleetModeVehicleDetailsScreen.toRoute appends.
        savedStateHandle.get<String>("KEY_FLEET_MODE_VEHICLE_DETAILS_SCREEN_ARGS")?.let { encodedArgs ->
            val json = String(Base64.decode(encodedArgs, Base64.URL_SAFE), Charsets.UTF_8)
            currentVehicle = AppUtils.fromJson(json, Vehicle::class.java)
        }
        val parts: Array<Pair<VehicleDetailsStateKeys, Flow<*>>> = arrayOf(
            VehicleDetailsStateKeys.HEADER to vehicleHeaderVM.headerUiState,
            VehicleDetailsStateKeys.RANGE to vehicleHeaderVM.rangeUiState,
            VehicleDetailsStateKeys.ODOMETER to vehicleHeaderVM.odometerUiState,
            VehicleDetailsStateKeys.REMOTE_COMMANDS to remoteControlButtonsVM.uiState,
            VehicleDetailsStateKeys.COMMAND_AND_CONTROL_ENTRY to newGarsaNexVM.uiState,
            VehicleDetailsStateKeys.COMMAND_AND_CONTROL_BOTTOM_SHEET to newGarsaNexVM.bottomSheetUiState,
            VehicleDetailsStateKeys.DRIVER to vehicleDriverInfoItemVM.uiState,
            VehicleDetailsStateKeys.INSPECTION to inspectionItemVM.getUiState(),
            VehicleDetailsStateKeys.HEALTH_ITEMS to vehicleHealthItemsVM.healthItemsUiState,
            VehicleDetailsStateKeys.HEALTH_ISSUES to vehicleHealthIssuesVM.uiState,
            VehicleDetailsStateKeys.NEW_LOCATION to newVehicleLocationItemVM.uiState,
            VehicleDetailsStateKeys.SNACKBAR to _snackbarEvent,
            VehicleDetailsStateKeys.LEARN_MORE to learnMoreFtePreference.flagState,
            VehicleDetailsStateKeys.REFRESHING to _isRefreshing,
            VehicleDetailsStateKeys.ERROR to _errorState,
        )
        // Kind 1 builds the state of the fleet mode screen.
        collectUiState(parts, 1)
        viewModelScope.launch(block = RemoteControlErrorCollector(this))
        viewModelScope.launch(block = NewGarsaNexErrorCollector(this))
        viewModelScope.launch(block = LogoutEventCollector(this))
        viewModelScope.launch(block = DriverInfoUiStateCollector(this))
        viewModelScope.launch(block = HealthItemsUiStateCollector(this))
        launchScreenCollectors(viewModelScope, this)
    }

    override fun initialise(vehicle: Vehicle) {
        viewModelScope.launch { loadVehicle(this@FleetModeVehicleDetailsViewModel, vehicle, vehicle) }
    }

    /** The learn-more banner is hidden once dismissed. */
    override fun onDismissLearnMore() {
        learnMoreFtePreference.flagState.value = false
    }

    /** Loads the shown vehicle again; with no vehicle nothing is loaded. */
    override fun reloadScreen() {
        currentVehicle?.let { vehicle ->
            viewModelScope.launch { loadVehicle(this@FleetModeVehicleDetailsViewModel, vehicle, vehicle) }
        }
    }

    /** The OK of a remote command error dialog puts the remote buttons back to their default. */
    fun resetRemoteButtonsState() {
        remoteControlButtonsVM.updateRemoteButtonsToDefault()
    }

    fun showSnackBar(message: SnackbarMessage?) {
        updateSnackbarEvent(message)
    }

    /** Items that depend on the subscription of the vehicle. */
    fun initSubscriptionBasedItems(vehicle: Vehicle, subscriptionType: SubscriptionType) {
        vehicleDriverInfoItemVM.initialise(vehicle.id, subscriptionType)
        inspectionItemVM.initialise(vehicle.id, subscriptionType)
        remoteControlButtonsVM.fetchRemoteCommandCapabilities(vehicle.vin, subscriptionType)
        newGarsaNexVM.fetchCommandCapabilities(vehicle.vin, subscriptionType)
        vehicleHealthItemsVM.initialise(vehicle.vin, subscriptionType)
        newVehicleLocationItemVM.fetchVehicleLocation(vehicle)
    }

    /**
     * Looks up the subscription of a vehicle that came without one; a vehicle with no subscription
     * counts as FTE.
     */
    fun fetchVehicleSubscription(vehicle: Vehicle) {
        viewModelScope.launch {
            when (val result = vehicleSubscriptionRepository.fetch(vehicle.id)) {
                is ResultType.Success ->
                    initSubscriptionBasedItems(vehicle, result.data.subscriptionType ?: SubscriptionType.FTE)
                is ResultType.Error -> updateErrorState(result.state)
            }
        }
    }

    /** The error shown on the screen, as a dialog whose button calls back into this view model. */
    internal fun updateErrorState(state: ErrorState) {
        _errorState.value = errorStateMapper.mapErrorState(
            state,
            ::navigateToVehicleHistory,
            ScreenActionLambda(this, 0),
            ScreenActionLambda(this, 1),
            ScreenActionLambda(this, 2),
        )
    }

    companion object {
        /** The collector in Java reaches the error update under this name. */
        @JvmStatic
        @JvmName("access\$updateErrorState")
        fun updateErrorState(viewModel: FleetModeVehicleDetailsViewModel, state: ErrorState) {
            viewModel.updateErrorState(state)
        }
    }
}
