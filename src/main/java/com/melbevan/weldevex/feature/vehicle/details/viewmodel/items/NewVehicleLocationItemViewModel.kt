package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.location.LocationCoordinatesFetcher
import app.location.details.LocationRepository
import app.location2.VehicleLocationCardFactory
import app.navigation5.AppNavigator
import app.navigation5.SingleVehicleLocationScreen
import app.resources.StringResources
import app.snackbar.SnackbarMessage
import app.vehicle.report.VehicleLocationLoader
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleLocationArgs
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resources.ResourceProvider

/**
 * The location card of the vehicle details screen: where the vehicle was last seen, its driver
 * and when. A tap opens the vehicle on the map; copying the address shows a snackbar.
 */
class NewVehicleLocationItemViewModel(
    internal val locationRepository: LocationRepository,
    private val locationCoordinatesFetcher: LocationCoordinatesFetcher,
    private val locationCardFactory: VehicleLocationCardFactory,
    private val configProvider: ConfigProvider,
    private val analytics: AnalyticsTracker,
    private val appNavigator: AppNavigator,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow<UiState<VehicleLocationCardContent, ErrorState>?>(null)
    private val _snackbarEvent = MutableStateFlow<SnackbarMessage?>(null)

    /** The vehicle whose location the card shows. */
    internal var currentVehicle: Vehicle? = null

    val uiState: StateFlow<UiState<VehicleLocationCardContent, ErrorState>?>
        get() = _uiState
    val snackbarEvent: StateFlow<SnackbarMessage?>
        get() = _snackbarEvent

    fun showLoading(vehicle: Vehicle, subscriptionType: SubscriptionType?) {
        currentVehicle = vehicle
        _uiState.value = UiState.Loading(VehicleLocationCardContent.initial().copy(vehicleModel = vehicle.name))
    }

    /** Loads the last location of the vehicle in its segment. */
    fun fetchVehicleLocation(vehicle: Vehicle) {
        currentVehicle = vehicle
        viewModelScope.launch {
            VehicleLocationLoader(this@NewVehicleLocationItemViewModel, vehicle, vehicle.segmentId.orEmpty()).load()
        }
    }

    /** The card of the location; its address is looked up from the coordinates. */
    suspend fun updateLocationCard(locationInfo: LocationInfo?) {
        if (locationInfo == null) {
            updateLocationCardWithNull()
            return
        }
        val address = locationInfo.location?.let { locationCoordinatesFetcher.reverseGeocodeLocation(it) }
        val content = locationCardFactory.createCardContent(
            locationInfo.vehicleName,
            locationInfo.location,
            address,
            locationInfo.driverName,
            locationInfo.lastUpdatedTimeStamp,
            locationCardFactory.toMovementStatus(locationInfo.gdprType, locationInfo.movementStatus)
        )
        _uiState.value = UiState.Content(
            content.copy(
                onAddressCopied = { onTextCopiedToClipboard() },
                onClick = { onCardClicked(locationInfo) }
            )
        )
    }

    /** No location is known: the card shows the vehicle without address or time. */
    fun updateLocationCardWithNull() {
        val content = locationCardFactory.createCardContent(
            currentVehicle?.name.orEmpty(),
            null,
            null,
            "",
            null,
            null
        )
        _uiState.value = UiState.Content(content)
    }

    fun onCardClicked(locationInfo: LocationInfo) {
        val location = locationInfo.location ?: return
        val vehicle = currentVehicle ?: return
        appNavigator.navigateTo(
            SingleVehicleLocationScreen.toRoute(
                VehicleLocationArgs(location, vehicle.segmentId.orEmpty(), vehicle.id, locationInfo.driverName)
            )
        )
    }

    fun onTextCopiedToClipboard() {
        _snackbarEvent.value = SnackbarMessage(StringResources.location_copied, SnackbarDuration.Short)
    }
}
