package com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineContexts
import app.location.LocationCoordinatesFetcher
import app.location.PollingConfig
import app.location.flow.LocationPollingCollector
import app.location.flow.LoadPreferenceState
import app.location.flow.LocationAddressLoader
import app.location.flow.LogoutEventCollector
import app.location.flow.ErrorStateUpdate
import app.location.flow.LocationDetailsUpdate
import app.location.flow.LocationStateMapper
import app.location2.VehicleLocationCardFactory
import app.location.flow.MapClusterTapHandler
import app.location.flow.NoMarkerSelectedUpdate
import app.map.vehiclelocation.BannerType
import app.map.vehiclelocation.CameraResetEvent
import app.map.vehiclelocation.EmptyLocationState
import app.map.vehiclelocation.HideSearch
import app.map.vehiclelocation.LoadingMapState
import app.map.vehiclelocation.MarkerDismissEvent
import app.map.vehiclelocation.MultipleVehicleLocationData
import app.map.vehiclelocation.MultipleVehicleLocationEvent
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.map.vehiclelocation.ResumeEvent
import app.map.vehiclelocation.StopEvent
import app.map.vehiclelocation.UpdateZoomLevel
import app.map.vehiclelocation.VehicleAction
import app.navigation5.AppNavigator
import app.prefs2.PreferenceDataStoreRepository
import app.ui.content.VehicleLocationLambda
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.MultipleLocationInfo
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.feature.vehicle.location.base.model.toCoordinates
import com.melbevan.weldevex.feature.vehicle.location.base.model.toFordMapMarker
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logout.LogoutViewModel

/**
 * View model of the map of all vehicles: the search layout, the selected marker, the camera and
 * the clustering of the pins.
 */
class MultipleVehicleLocationViewModel(
    val analytics: AnalyticsTracker,
    val logoutViewModel: LogoutViewModel,
    val dataStore: PreferenceDataStoreRepository,
    @JvmField val appNavigator: AppNavigator,
    val getLocationAddressUseCase: LocationCoordinatesFetcher,
    val uiMapper: VehicleLocationCardFactory,
    val coroutineDispatchersProvider: CoroutineContexts,
    val locationPollingUseCase: PollingConfig,
) : BaseViewModel<MultipleVehicleLocationUiState, VehicleAction>(
    MultipleVehicleLocationUiState(
        isMapLoading = true,
        showSearchLayout = false,
        vehicleLocationContent = LoadingMapState,
        cardContent = VehicleLocationCardContent.initial(),
        bannerType = EmptyLocationState,
        errorState = ErrorState.NoError,
        cameraTarget = CameraTarget(),
        selectedMapMarkerState = SelectedMapMarkerState.NoMarkerSelected,
        // Clustering is on until the stored preference says otherwise.
        isClusteringEnabled = true,
    )
), LogoutViewModel by logoutViewModel {

    val currentState: MultipleVehicleLocationUiState get() = state.value

    private var pollingJob: Job? = null

    init {
        viewModelScope.launch { LoadPreferenceState(this@MultipleVehicleLocationViewModel).load() }
        viewModelScope.launch { LogoutEventCollector(this@MultipleVehicleLocationViewModel).collect() }
    }

    override fun reduce(event: VehicleAction) {
        when (event) {
            is ResumeEvent -> fetchVehicleLocations()
            is StopEvent -> pollingJob?.cancel()
            is HideSearch -> setState(LocationStateMapper.resetState)
            is MultipleVehicleLocationEvent.OnSearchBarClicked -> setState(LocationStateMapper.idleState)
            is MultipleVehicleLocationEvent.OnClickedOnMapDuringVehicleSelection ->
                setState(NoMarkerSelectedUpdate)
            is MarkerDismissEvent -> setState(NoMarkerSelectedUpdate)
            is CameraResetEvent -> setState { copy(cameraTarget = CameraTarget()) }
            is MultipleVehicleLocationEvent.OnClusteringToggled -> viewModelScope.launch {
                MapClusterTapHandler(this@MultipleVehicleLocationViewModel).handle()
            }
            is UpdateZoomLevel -> setState { copy(cameraTarget = event.cameraTarget) }
            is MultipleVehicleLocationEvent.OnMovedMapToCurrentPositionClick -> setState {
                copy(cameraTarget = CameraTarget(event.coordinates, event.zoomLevel.toDouble()))
            }
            is MultipleVehicleLocationEvent.OnVehicleSelected -> onVehicleSelected(event.vehicleId)
            else -> Unit
        }
    }

    /**
     * Selects the shown vehicle of [vehicleId]: its card, the camera on it (at the current zoom) and
     * its marker in one update; the card's address is loaded after.
     */
    private fun onVehicleSelected(vehicleId: String) {
        val info = (currentState.vehicleLocationContent as? MultipleVehicleLocationData)
            ?.locationDetails?.firstOrNull { it.vin == vehicleId } ?: return
        val card = uiMapper.createCardContent(
            info.vehicleName, info.location, null, info.driverName, info.lastUpdatedTimeStamp, info.movementStatus,
        )
        val camera = currentState.cameraTarget.copy(coordinates = info.location.toCoordinates())
        val marker = SelectedMapMarkerState.MarkerSelected(info.location.toFordMapMarker(info.movementStatus, info.vin))
        setState(VehicleLocationLambda(4, this, card, camera, marker))
        viewModelScope.launch { LocationAddressLoader(this@MultipleVehicleLocationViewModel, info).load() }
    }

    /**
     * True when the map groups the pins: clustering is on and the zoom is below 16, as the map
     * screen decides.
     */
    fun hasPinsClustered(): Boolean =
        currentState.isClusteringEnabled && currentState.cameraTarget.zoomLevel < 16.0

    /** The last polled locations, which the vehicle search lists. */
    var items: LocationDetails? = null

    /**
     * Shows polled locations: each vehicle with a location as a pin of the map content, with the
     * camera and the selected marker kept; [LocationDetailsUpdate] picks the banner from the
     * locations.
     */
    fun handleNewLocationDetails(locationDetails: LocationDetails) {
        items = locationDetails
        val cameraRef = Ref.ObjectRef<CameraTarget>().apply { element = currentState.cameraTarget }
        val markerRef = Ref.ObjectRef<SelectedMapMarkerState>().apply { element = currentState.selectedMapMarkerState }
        val bannerRef = Ref.ObjectRef<BannerType?>()
        val content = MultipleVehicleLocationData(
            locationDetails.locationInfoList.mapNotNull { info ->
                info.location?.let { location ->
                    MultipleLocationInfo(
                        info.vehicleName,
                        location,
                        info.gdprType,
                        uiMapper.toMovementStatus(info.gdprType, info.movementStatus) ?: info.movementStatus,
                        info.lastUpdatedTimeStamp,
                        info.vin,
                        info.driverName,
                    )
                }
            }
        )
        setState(LocationDetailsUpdate(this, cameraRef, markerRef, bannerRef, locationDetails, content))
    }

    /** Polls the locations of all vehicles from now on; a poll already running is stopped first. */
    fun fetchVehicleLocations() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch { LocationPollingCollector(this@MultipleVehicleLocationViewModel).collect() }
    }

    /** Tries again after an error: loading shows, and the error and banner clear. */
    fun refresh() = setState { copy(isMapLoading = true, errorState = ErrorState.NoError, bannerType = EmptyLocationState) }

    fun handleErrors(error: ResultType.Error) {
        setState(ErrorStateUpdate(error))
    }
}
