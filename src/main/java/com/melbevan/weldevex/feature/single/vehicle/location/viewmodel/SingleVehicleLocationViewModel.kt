package com.melbevan.weldevex.feature.single.vehicle.location.viewmodel

import analytics3.AnalyticsTracker
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineContexts
import app.location.LocationCoordinatesFetcher
import app.location.PollingConfig
import app.location2.VehicleLocationCardFactory
import app.navigation5.NavArgsDecoder
import app.navigation5.AppNavigator
import app.profile.UserProfileCacheHolder
import app.util.AppUtils
import app.util.NavigationHelper
import app.vehiclelocation.SingleVehicleLocationUiState
import app.vehiclelocation.VehicleLocationContent
import app.vehiclelocation.VehicleLocationData
import app.vehiclelocation.state.ClearErrorState
import app.vehiclelocation.state.DeselectMarkerState
import app.vehiclelocation.state.MapClickEvent
import app.vehiclelocation.state.OnVehicleLocationPinClicked
import app.vehiclelocation.state.ResumeEvent
import app.vehiclelocation.state.SelectMarkerState
import app.vehiclelocation.state.SetErrorState
import app.vehiclelocation.state.SetLocationCardState
import app.vehiclelocation.state.SingleLocationEvent
import app.vehiclelocation.state.StopEvent
import app.vehiclelocation.state.collectLocationPolling
import app.vehiclelocation.state.configCheckedHandler
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.MapMovementReason
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleLocationArgs
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of the map that shows one vehicle: the polled location details become the map
 * content and centre the camera, a tap on the pin selects it and a tap on the map clears the
 * selection.
 */
class SingleVehicleLocationViewModel(
    val fordAnalytics: AnalyticsTracker,
    @JvmField val appNavigator: AppNavigator,
    val getLocationAddressUseCase: LocationCoordinatesFetcher,
    val uiMapper: VehicleLocationCardFactory,
    val locationPollingUseCase: PollingConfig,
    val coroutineDispatchersProvider: CoroutineContexts,
    val getDriverNameUseCase: UserProfileCacheHolder,
    navArgsDecoder: NavArgsDecoder,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<SingleVehicleLocationUiState, SingleLocationEvent>(
    SingleVehicleLocationUiState(
        isMapLoading = true,
        vehicleLocationContent = NoLocationContent,
        cardContent = VehicleLocationCardContent.initial(),
        errorState = ErrorState.NoError,
        cameraTarget = CameraTarget(),
        selectedMapMarkerState = SelectedMapMarkerState.NoMarkerSelected,
    )
) {

    val currentState: SingleVehicleLocationUiState get() = state.value

    /** The vehicle and segment the screen was opened for, as the route carries them. */
    val vehicleLocationArgs: VehicleLocationArgs? =
        savedStateHandle.get<String>("SINGLE_VEHICLE_LOCATION_SCREEN_ARGS")?.let { encodedArgs ->
            AppUtils.fromJson(String(Base64.decode(encodedArgs, Base64.URL_SAFE), Charsets.UTF_8), VehicleLocationArgs::class.java)
        }

    private var pollingJob: Job? = null

    override fun reduce(event: SingleLocationEvent) {
        when (event) {
            is ResumeEvent -> fetchVehicleLocations()
            is StopEvent -> pollingJob?.cancel()
            is MapClickEvent -> setState(DeselectMarkerState)
            // The camera moves to the tapped pin and keeps its zoom.
            is OnVehicleLocationPinClicked -> setState(
                SelectMarkerState(
                    this,
                    event.mapMarker,
                    currentState.cameraTarget.copy(coordinates = event.mapMarker.coordinates),
                )
            )
            else -> Unit
        }
    }

    /**
     * Shows the vehicle's location on the map and centres the camera on it, keeping the card and
     * the selected marker, then loads the card's address and driver; null, from an empty location
     * list, leaves the state as it is.
     */
    fun handleNewLocationDetails(locationInfo: LocationInfo?) {
        if (locationInfo == null) return
        val location = locationInfo.location
        val cameraRef = Ref.ObjectRef<CameraTarget>().apply {
            element = if (location == null) {
                currentState.cameraTarget
            } else {
                currentState.cameraTarget.copy(coordinates = Coordinates(location.latitude, location.longitude))
            }
        }
        val markerRef = Ref.ObjectRef<SelectedMapMarkerState>().apply { element = currentState.selectedMapMarkerState }
        setState(SetLocationCardState(locationInfo, markerRef, cameraRef, currentState.cardContent))
        viewModelScope.launch { configCheckedHandler(locationInfo, this@SingleVehicleLocationViewModel) }
    }

    /** Polls the vehicle's location from now on; a poll already running is stopped first. */
    fun fetchVehicleLocations() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch { collectLocationPolling(this@SingleVehicleLocationViewModel) }
    }

    fun handleErrors(error: ResultType.Error) {
        setState(SetErrorState(error.state))
    }

    fun navigateUp() {
        NavigationHelper.navigateBack(appNavigator)
    }

    fun onMarkerClicked(marker: FordMapMarker) = onEvent(OnVehicleLocationPinClicked(marker))

    fun onCameraMoved(cameraTarget: CameraTarget, reason: MapMovementReason) = setState { copy(cameraTarget = cameraTarget) }

    fun onMapErrorTryAgain() = setState(ClearErrorState)

    /** The shown vehicle's name, empty until its location arrives. */
    fun getTopBarTitleText(): String = (currentState.vehicleLocationContent as? VehicleLocationData)?.locationDetails?.vehicleName ?: ""
}

/** The content before the first location arrives: no map is drawn for it. */
private object NoLocationContent : VehicleLocationContent()
