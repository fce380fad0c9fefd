package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lights.VehicleOdometerData
import app.lights.VehicleRangeData
import app.vehicle.health.VehicleDetailsRepository
import app.vehicle.report.VehicleHeaderSubscriptionLoader
import app.vehicle.report.VehicleImageLoader
import app.vehicledetails.VehicleDetailsHeaderUiData
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscription.SubscriptionSupportUseCase

/**
 * The header of the vehicle details screen: the vehicle's name, image and subscription, with the
 * range and odometer rows below it.
 */
class VehicleDetailsHeaderViewModel(
    internal val vehicleDetailsRepository: VehicleDetailsRepository,
    internal val subscriptionSupportUseCase: SubscriptionSupportUseCase,
) : ViewModel() {

    internal val _uiState =
        MutableStateFlow<UiState<VehicleDetailsHeaderUiData, ErrorState>>(VehicleDetailsUiState.initial().header)
    private val _rangeUiState =
        MutableStateFlow<UiState<VehicleRangeData, ErrorState>?>(VehicleDetailsUiState.initial().vehicleRangeItem)
    private val _odometerUiState =
        MutableStateFlow<UiState<VehicleOdometerData, ErrorState>>(VehicleDetailsUiState.initial().odometerReadingItem)

    val headerUiState: StateFlow<UiState<VehicleDetailsHeaderUiData, ErrorState>>
        get() = _uiState
    val rangeUiState: StateFlow<UiState<VehicleRangeData, ErrorState>?>
        get() = _rangeUiState
    val odometerUiState: StateFlow<UiState<VehicleOdometerData, ErrorState>>
        get() = _odometerUiState

    /** The header of the given vehicle shows loading, without the image of the one before. */
    fun showLoading(vehicle: Vehicle) {
        _uiState.update {
            UiState.Loading(
                VehicleDetailsHeaderUiData(vehicle.vin, vehicle.name, EmptyVehicleImage, vehicle.subscriptionType, null)
            )
        }
        _rangeUiState.update { it?.showLoading() }
        _odometerUiState.update { it.showLoading() }
    }

    /** Loads the image of the vehicle and the support contacts of its subscription. */
    fun fetchVehicleImage(vehicle: Vehicle) {
        viewModelScope.launch { VehicleImageLoader(this@VehicleDetailsHeaderViewModel, vehicle.vin).invoke() }
        viewModelScope.launch { VehicleHeaderSubscriptionLoader(this@VehicleDetailsHeaderViewModel).invoke() }
    }
}
