package vehicle.location.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.map3.MapScreen
import app.map3.MapStateHolder
import app.map3.rememberMapStateHolder
import app.market.resources.R
import app.ui.components.LoadingOverlay
import app.vehiclelocation.SingleVehicleLocationUiState
import app.vehiclelocation.VehicleLocationData
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.DrawableResFordMarkerIcon
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import errorui.showErrorState
import lifecycleevents.rememberLifecycleEvent

@Composable
private fun drawMapMarkers(uiState: SingleVehicleLocationUiState,
                           mapStateHolder: MapStateHolder,
                           viewModel: SingleVehicleLocationViewModel,
                           markers: Set<FordMapMarker>
) {
    // BottomCenter places the selected-marker card at the bottom edge, over the map.
    Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier) {
        MapScreen(
            mapMarkers = { markers },
            unselectedMapPinResource = R.drawable.ic_map_outline,
            onMarkerClick = viewModel::onMarkerClicked,
            mapStateController = mapStateHolder,
            loadingImageResource = R.drawable.ic_map_outline,
            onCameraMovementStarted = viewModel::onCameraMovementStarted,
            onZoomChanged = viewModel::onZoomChanged,
            onCameraMoved = viewModel::onCameraMoved
        )
        // The card slides in and out by its own full height, so it enters from below the map's
        // bottom edge.
        AnimatedVisibility(
            visible = uiState.selectedMapMarkerState is SelectedMapMarkerState.MarkerSelected,
            enter = slideInVertically { height -> height },
            exit = slideOutVertically { height -> height }
        ) {
            SingleVehicleLocationSelectedMarker(uiState, viewModel)
        }
    }
}

@Composable
fun SingleVehicleLocationScreen(model: SingleVehicleLocationViewModel = hiltViewModel()) {
    // Collection pauses while the screen is below STARTED, so no state arrives in the background.
    val uiState = model.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    val mapStateHolder = rememberMapStateHolder()

    // Keyed on the selection state, so the map holder is told only when the selection changes, not
    // on every recomposition.
    LaunchedEffect(uiState.value.selectedMapMarkerState) {
        mapStateHolder.onSelectedMapMarkerStateChanged(uiState.value.selectedMapMarkerState)
    }
    // Zoom and coordinates are keyed separately: a zoom-only change never re-centres the camera.
    LaunchedEffect(uiState.value.cameraTarget.zoomLevel) {
        mapStateHolder.onZoomChanged(uiState.value.cameraTarget.zoomLevel)
    }

    // A coordinate change passes the current zoom too, so moving the camera keeps the zoom from
    // the state.
    LaunchedEffect(uiState.value.cameraTarget.coordinates) {
        mapStateHolder.onCameraMoved(uiState.value.cameraTarget.coordinates, uiState.value.cameraTarget.zoomLevel)
    }

    // Each new lifecycle event is forwarded once to the view model.
    LaunchedEffect(lifecycleEvent) {
        model.onLifecycleEvent(lifecycleEvent)
    }

    Scaffold(
        topBar = {
            AppBarWithBackButton(
                title = model.getTopBarTitleText(),
                navigationIconClick = model::onBackButtonClicked
            )
        }, content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues)
            ) {
                LocationContent(uiState.value, mapStateHolder, model)
            }
        }
    )
}

@Composable
internal fun LocationContent(
    uiState: SingleVehicleLocationUiState,
    mapStateHolder: MapStateHolder,
    model: SingleVehicleLocationViewModel
) {
    // While the map loads, only the overlay is shown; no map and no error state.
    if(uiState.isMapLoading) {
        LoadingOverlay(iconRes = R.drawable.ic_map_outline)
    } else {
        val vehicleLocationContent = uiState.vehicleLocationContent
        // Content of any other type draws no map, but the error state below is still shown.
        if(vehicleLocationContent is VehicleLocationData) {
            val locationDetails = vehicleLocationContent.locationDetails
            // With no location, the set is empty and the map is drawn without a pin.
            val markers = locationDetails.location?.let { location ->
                setOf(
                    FordMapMarker(
                        coordinates = Coordinates(location.latitude, location.longitude),
                        unselectedIcon = DrawableResFordMarkerIcon(locationDetails.movementStatus.unselectedPinIcon),
                        selectedIcon = DrawableResFordMarkerIcon(locationDetails.movementStatus.selectedPinIcon),
                        locationDetails.vin)
                )
            } ?: emptySet()
            drawMapMarkers(uiState, mapStateHolder, model, markers)
        }
        uiState.errorState.showErrorState(model::onBackButtonClicked, model::onTryAgainClicked)
    }
}
