package com.melbevan.weldevex.feature.vehicle.details.viewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.bottomsheet.BottomSheetController
import app.config4.ConfigProvider
import app.errors.ErrorStateMapper
import app.navigation5.AppNavigator
import app.vehicle.actions.LaunchEventObservers
import app.vehicle.actions.LaunchSnackbarObservers
import app.vehicle.actions.LoadAssignedVehicle
import app.vehicle.actions.RemoteControlActions
import app.vehicle.actions.VehicleDetailsActionLambda
import app.vehicle.actions.VehicleDetailsStateKeys
import app.vehicle.actions.VehicleHealthActions
import app.vehicles2.VehicleDetailsCacheHolder
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.NewVehicleLocationItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDetailsHeaderViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleHealthItemsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleInspectionItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleIssuesCardViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleReportIssueItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import vehicle2.VehicleDetailsFetcher
import vehicle2.VehicleModelTracker

/**
 * The vehicle details screen of a driver: the vehicle assigned to the driver is looked up on each
 * load, and the screen state is combined from the item view models. Health tiles, remote buttons,
 * logout and the bottom sheet are handled by the objects given for them.
 */
class DriverVehicleDetailsViewModelImpl internal constructor(
    configProvider: ConfigProvider,
    val logoutVM: LogoutViewModel,
    private val analytics: AnalyticsTracker,
    private val bottomSheetViewModel: BottomSheetController,
    val reportIssueItemVM: VehicleReportIssueItemViewModel,
    val inspectionItemVM: VehicleInspectionItemViewModel,
    vehicleDetailsFetcher: VehicleDetailsFetcher,
    private val errorStateMapper: ErrorStateMapper,
    val vehicleHeaderVM: VehicleDetailsHeaderViewModel,
    val vehicleHealthIssuesVM: VehicleIssuesCardViewModel,
    val remoteControlButtonsVM: RemoteControlButtonsViewModel,
    val newGarsaNexVM: GarsaNexViewModel,
    val vehicleHealthItemsVM: VehicleHealthItemsViewModel,
    val newVehicleLocationItemVM: NewVehicleLocationItemViewModel,
    vehicleDetailsCache: VehicleDetailsCacheHolder,
    val getCurrentlyAssignedVehicleUseCase: VehicleModelTracker,
    appNavigator: AppNavigator,
) : VehicleDetailsViewModelBase(appNavigator),
    VehicleHealthActions by vehicleHealthItemsVM,
    RemoteControlActions by remoteControlButtonsVM,
    LogoutViewModel by logoutVM,
    BottomSheetController by bottomSheetViewModel {

    init {
        val parts: Array<Pair<VehicleDetailsStateKeys, Flow<*>>> = arrayOf(
            VehicleDetailsStateKeys.HEADER to vehicleHeaderVM.headerUiState,
            VehicleDetailsStateKeys.RANGE to vehicleHeaderVM.rangeUiState,
            VehicleDetailsStateKeys.ODOMETER to vehicleHeaderVM.odometerUiState,
            VehicleDetailsStateKeys.REMOTE_COMMANDS to remoteControlButtonsVM.uiState,
            VehicleDetailsStateKeys.COMMAND_AND_CONTROL_ENTRY to newGarsaNexVM.uiState,
            VehicleDetailsStateKeys.COMMAND_AND_CONTROL_BOTTOM_SHEET to newGarsaNexVM.bottomSheetUiState,
            VehicleDetailsStateKeys.INSPECTION to inspectionItemVM.getUiState(),
            VehicleDetailsStateKeys.REPORT_ISSUES to reportIssueItemVM.uiState,
            VehicleDetailsStateKeys.HEALTH_ITEMS to vehicleHealthItemsVM.healthItemsUiState,
            VehicleDetailsStateKeys.HEALTH_ISSUES to vehicleHealthIssuesVM.uiState,
            VehicleDetailsStateKeys.NEW_LOCATION to newVehicleLocationItemVM.uiState,
            VehicleDetailsStateKeys.SNACKBAR to _snackbarEvent,
            VehicleDetailsStateKeys.REFRESHING to _isRefreshing,
            VehicleDetailsStateKeys.ERROR to _errorState,
        )
        // Kind 0 builds the state of the driver's screen.
        collectUiState(parts, 0)
        LaunchEventObservers(this).observe(viewModelScope)
        LaunchSnackbarObservers(this).observe(viewModelScope)
    }

    override fun initialise(vehicle: Vehicle) {
        handleVehicleAssignedToDriver(vehicle)
    }

    /** The driver's screen shows no learn-more item, so there is nothing to dismiss. */
    override fun onDismissLearnMore() {
    }

    override fun reloadScreen() {
        viewModelScope.launch { LoadAssignedVehicle(this@DriverVehicleDetailsViewModelImpl).load() }
    }

    /** The OK of a remote command error dialog puts the remote buttons back to their default. */
    fun resetRemoteState() {
        remoteControlButtonsVM.updateRemoteButtonsToDefault()
    }

    /** Every item shows loading and any earlier error is cleared. */
    fun setItemsToLoading() {
        _errorState.value = ErrorState.NoError
        remoteControlButtonsVM.showLoading()
        newGarsaNexVM.showLoading()
        inspectionItemVM.showLoading(null, false)
        reportIssueItemVM.showLoading()
        vehicleHealthItemsVM.showLoading(null)
        vehicleHealthIssuesVM.showLoading()
    }

    /**
     * Loads the items of the vehicle assigned to the driver. With no vehicle assigned the items
     * are left as they are.
     */
    fun handleVehicleAssignedToDriver(vehicle: Vehicle?) {
        if (vehicle == null) return
        val subscriptionType = vehicle.subscriptionType
        vehicleHeaderVM.fetchVehicleImage(vehicle)
        remoteControlButtonsVM.fetchRemoteCommandCapabilities(vehicle.vin, subscriptionType)
        newGarsaNexVM.fetchCommandCapabilities(vehicle.vin, subscriptionType)
        inspectionItemVM.initialise(vehicle.id, subscriptionType, false)
        reportIssueItemVM.fetchOpenIssuesCount(vehicle.id)
        vehicleHealthIssuesVM.initialise(vehicle.vin)
        c_2.q(analytics, "vehicle health screen viewed")
    }

    fun handleError(state: ErrorState) {
        updateErrorState(state)
    }

    /** The error shown on the screen, as a dialog whose button calls back into this view model. */
    internal fun updateErrorState(state: ErrorState) {
        _errorState.value = errorStateMapper.mapErrorState(
            state,
            VehicleDetailsActionLambda(this, 0),
            VehicleDetailsActionLambda(this, 1),
            VehicleDetailsActionLambda(this, 2),
            VehicleDetailsActionLambda(this, 3),
        )
    }

    companion object {
        /** The collectors in Java reach the error update under this name. */
        @JvmStatic
        @JvmName("access\$updateErrorState")
        fun updateErrorState(viewModel: DriverVehicleDetailsViewModelImpl, state: ErrorState) {
            viewModel.updateErrorState(state)
        }
    }
}
