package com.melbevan.weldevex.feature.vehicle.health.viewmodel

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import analytics.VehiclePropertiesTracker
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apierror.ApiErrorHandler
import apierror.ApiErrorHandlerImpl
import baseviewmodel.BaseViewModelDelegate
import baseviewmodel.BaseViewModelDelegateImpl
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs
import com.melbevan.weldevex.lib.model.user.Vehicle
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.TyreInfo
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import control.VehicleControl
import dispatchers.CoroutineDispatchers
import events.SingleLiveEvent
import healthdefaults.placeholderItems
import healthdefaults.placeholderScreenState
import healthmapper.VehicleHealthMapper
import healthrepository.VehicleHealthRepository
import healthstate.VehicleDetailsUiModel
import healthviewmodel.NavigateToAdBlue
import healthviewmodel.NavigateToOilLife
import healthviewmodel.NavigateToTyrePressure
import healthviewmodel.NavigateToVehicleSettings
import healthviewmodel.VehicleControlHandler
import healthviewmodel.VehicleControlHandlerImpl
import healthviewmodel.VehicleHealthViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listitem.ListItemModel
import networkstate.NetworkStateHandler
import networkstate.NetworkStateHandlerImpl
import strings.StringProvider
import vehicleheader.VehicleHeader
import viewstate.DataState
import viewstate.LoadingState
import viewstate.PlaceholderState
import viewstate.ViewState

/**
 * View model for a fleet mode vehicle's oil life, jalrerel and tyre pressure details.
 * @property coroutineDispatchers provides the thread dispatcher for co-routines
 * @property repository supplies vehicles health data
 * @property healthMapper maps health results to the current view state
 * @property stringProvider resource string provider.
 * @property metrics receives the year and model of the shown vehicle.
 */
class FleetModeVehicleDetailsViewModel(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val repository: VehicleHealthRepository,
    private val healthMapper: VehicleHealthMapper,
    baseViewModel: BaseViewModelDelegateImpl,
    errorHandler: ApiErrorHandlerImpl,
    networkState: NetworkStateHandlerImpl,
    liveDataSource: VehicleControlHandlerImpl,
    private val stringProvider: StringProvider,
    analytics: AnalyticsTrackerImpl,
    private val metrics: VehiclePropertiesTracker,
) :
    ViewModel(),
    VehicleHealthViewModel,
    BaseViewModelDelegate by baseViewModel,
    ApiErrorHandler by errorHandler,
    NetworkStateHandler by networkState,
    VehicleControlHandler by liveDataSource {

    /**
     * Kept under the AnalyticsTracker interface type.
     */
    private val analytics: AnalyticsTracker = analytics

    /**
     * Starts as a loading state that already holds placeholder content. updateVehicleInfo and
     * updateDriverName copy from uiState.value.data, so there is always data to copy.
     */
    private val uiState = MutableStateFlow<ViewState<VehicleDetailsUiModel>>(
        LoadingState(placeholderScreenState())
    )

    override val state: StateFlow<ViewState<VehicleDetailsUiModel>>
        get() = uiState

    private val navigationEvents = SingleLiveEvent<Any>()

    override val navigation: LiveData<Any>
        get() = navigationEvents

    /**
     * The current vehicle to load health data for.
     */
    private var vehicle: Vehicle? = null

    /**
     * Not used.
     */
    override fun bindControl(control: VehicleControl) {
        // not needed
    }

    /**
     * Not used.
     */
    override fun unbindControl(control: VehicleControl) {
        // not needed
    }

    /**
     * Nothing to restore.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
    }

    /**
     * Navigate to the screen with oil life details.
     */
    override fun navigateToMimeDex(mimeDex: MimeDex?) {
        // With no vehicle stored yet, the arguments carry an empty vehicle id instead of null.
        val vehicleId = vehicle?.vehicleId.orEmpty()
        val args = MimeDexArgs(vehicleId, mimeDex)
        navigationEvents.value = NavigateToOilLife(args)
    }

    /**
     * Navigate to the screen with JalreRel details.
     */
    override fun navigateToJalreRel(jalreRel: JalreRel?) {
        val vehicleId = vehicle?.vehicleId.orEmpty()
        val args = JalreRelArgs(vehicleId, jalreRel)
        navigationEvents.value = NavigateToAdBlue(args)
    }

    /**
     * Navigate to the screen with tyre pressure details.
     */
    override fun navigateToPelsaVo(tyres: List<TyreInfo>?) {
        val vehicleId = vehicle?.vehicleId.orEmpty()
        val args = PelsaVoArgs(vehicleId, tyres)
        navigationEvents.value = NavigateToTyrePressure(args)
    }

    override fun navigateToVehicleSettings() {
        navigationEvents.value = NavigateToVehicleSettings
    }

    override fun onStop() {
        // nothing to stop
    }

    /**
     * Specify the vehicle to show the details for.
     *
     * @param vehicle the vehicle to show
     * @param isRetry not used here
     */
    override fun updateVehicle(vehicle: Vehicle?, isRetry: Boolean) {
        // A null vehicle leaves the state and the stored vehicle unchanged, but the screen-viewed
        // event is still tracked.
        vehicle?.let { user ->
            uiState.value = DataState(
                VehicleDetailsUiModel(
                    DataState(VehicleHeader(user.vin, user.name, null)),
                    null,
                    healthMapper.initialBatteryState(),
                    PlaceholderState(placeholderItems()),
                    null,
                    PlaceholderState(emptyList()),
                    null,
                    false
                )
            )

            // The three loads run separately on the io dispatcher and may finish in any order.
            // Each handler replaces only its own fields of the current state.
            val vehicleId = user.vehicleId
            val vin = user.vin
            viewModelScope.launch(coroutineDispatchers.io) {
                updateVehicleInfo(repository.getVehicleInfo(vehicleId))
            }
            viewModelScope.launch(coroutineDispatchers.io) {
                updateDriverName(repository.getDriverName(vin))
            }
            viewModelScope.launch(coroutineDispatchers.io) {
                // The returned value is discarded.
                repository.getCapabilities(vehicleId)
            }

            // The vehicle is stored only after the loads are launched. Until then, navigation uses
            // the previously stored vehicle's id, or an empty id if none was stored.
            this@FleetModeVehicleDetailsViewModel.vehicle = user
            metrics.setVehicle(user.year.toString(), user.model)
        }
        analytics.trackEvent("vehicle health screen viewed")
    }

    /**
     * Not used.
     */
    override fun pause() {
        // nothing to clear
    }

    override fun resume() {
        // nothing to refresh
    }

    /**
     * Manually load the vehicle again.
     */
    override fun refreshVehicle() {
        // Reloads the stored vehicle with the default isRetry. With no vehicle stored, only the
        // analytics event fires.
        updateVehicle(vehicle)
    }

    /**
     * Manually load the vehicle again.
     */
    override fun retryVehicle() {
        // A retry does the same as a refresh.
        refreshVehicle()
    }

    /**
     * Map the vehicle info to the battery and health item states.
     *
     * @param info vehicle info holding the health metrics
     */
    fun updateVehicleInfo(info: VehicleInfo?) {
        val batteryInfo = info?.metrics?.batteryInfo

        // The current data is copied so the header and driver set elsewhere are kept, and only the
        // battery and health items change. Null info or missing metrics give null battery info to
        // the mapper.
        uiState.update { current ->
            val newUiState = current.data.copy(
                batteryState = healthMapper.mapBattery(batteryInfo),
                healthItemsState = healthMapper.mapHealthItems(info, this),
            )
            DataState(newUiState)
        }
    }

    /**
     * Map the driver's name to the view state.
     *
     * @param driverName name of the driver currently assigned to this vehicle.
     */
    fun updateDriverName(driverName: String?) {
        // A null, empty or whitespace-only name removes the driver row instead of showing it
        // without a name.
        val driverState = if (driverName.isNullOrBlank()) {
            null
        } else {
            val driverLabel = stringProvider.getString(R.string.current_driver)
            DataState(ListItemModel(driverName, driverLabel, endIcon = null))
        }
        uiState.update { current ->
            val newUiState = current.data.copy(
                driverState = driverState
            )
            DataState(newUiState)
        }
    }
}
