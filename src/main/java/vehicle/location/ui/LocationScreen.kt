/*
 * Composes the single-vehicle location screen: an app bar over a map that shows at most one
 * vehicle pin. The screen collects the view model's state, keeps a map state holder, and starts
 * effects keyed on marker selection, camera zoom, camera coordinates and lifecycle events.
 * LocationContent chooses between a loading overlay and the map. drawMapMarkers hosts the map plus
 * a slide-in panel for the selected marker, and sends marker clicks and camera moves back to the
 * view model.
 */
package vehicle.location.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.MapMovementReason
import com.melbevan.map.model.v2.SelectedMapMarkerState
import errorui.ErrorStateComposables.showErrorState
import app.lifecycle.effects.rememberLifecycleEvent

/**
 * Stacks the map and a selected-marker panel at the bottom center; the panel slides in and out by
 * its own height while the state holds MarkerSelected.
 */
@Composable
private fun drawMapMarkers(uiState: SingleVehicleLocationUiState,
                           mapStateHolder: MapStateHolder,
                           viewModel: SingleVehicleLocationViewModel,
                           markers: Set<FordMapMarker>
) {
    Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier) {
        // The map callbacks forward to the view model, casting each argument to the marker,
        // camera-target and movement-reason types it expects.
        MapScreen(
            menuContent = { Modifier },
            logoPadding = { PaddingValues() },
            mapContent = { markers.toList() },
            mapStateHolder = mapStateHolder,
            onDismiss = { viewModel.onMarkerClicked(it as FordMapMarker) },
            onBack = { cameraTarget, reason -> viewModel.onCameraMoved(cameraTarget as CameraTarget, reason as MapMovementReason) }
        )
        AnimatedVisibility(
            visible = uiState.selectedMapMarkerState is SelectedMapMarkerState.MarkerSelected,
            enter = slideInVertically { height -> height },
            exit = slideOutVertically { height -> height }
        ) {
            SingleVehicleLocationSelectedMarker(uiState, viewModel)
        }
    }
}

/**
 * The default view model comes from Hilt, and state collection follows the lifecycle.
 */
@Composable
fun SingleVehicleLocationScreen(model: SingleVehicleLocationViewModel = hiltViewModel()) {
    val uiState = model.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    val mapStateHolder = rememberMapStateHolder()

    // A LaunchedEffect restarts its block only when its key changes, so selection, zoom and
    // coordinate changes each rerun just their own block; every block gets the map holder and the
    // state.
    LaunchedEffect(uiState.value.selectedMapMarkerState, block = SelectedMarkerUpdater(mapStateHolder, uiState))
    LaunchedEffect(uiState.value.cameraTarget.zoomLevel, block = ZoomLevelCameraUpdater(mapStateHolder, uiState))

    // A coordinate change keeps the zoom the map holder already has.
    LaunchedEffect(uiState.value.cameraTarget.coordinates, block = CoordinatesCameraUpdater(mapStateHolder, uiState))

    // Keyed on the latest lifecycle event, so the handler block restarts once per new event.
    LaunchedEffect(lifecycleEvent, block = LifecycleEventHandler(lifecycleEvent, model))

    Scaffold(
        topBar = {
            AppBarWithBackButton(
                title = model.getTopBarTitleText(),
                navigationIconClick = model::navigateUp
            )
        }, content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues)
            ) {
                // Reading the state value here makes the content recompose on every state change.
                LocationContent(uiState.value, mapStateHolder, model)
            }
        }
    )
}

/**
 * Shows a loading overlay while the map loads; otherwise it draws the map only for
 * VehicleLocationData.
 */
@Composable
internal fun LocationContent(
    uiState: SingleVehicleLocationUiState,
    mapStateHolder: MapStateHolder,
    model: SingleVehicleLocationViewModel
) {
    if(uiState.isMapLoading) {
        LoadingOverlay(iconRes = R.drawable.ic_map_outline)
    } else {
        val vehicleLocationContent = uiState.vehicleLocationContent
        if(vehicleLocationContent is VehicleLocationData) {
            val locationDetails = vehicleLocationContent.locationDetails
            // A missing location gives an empty set, so the map is still drawn but without a pin.
            // A present location gives one marker whose icons follow the movement status and whose
            // metadata is the VIN.
            val markers = locationDetails.location?.let { location ->
                setOf(
                    FordMapMarker(
                        coordinates = Coordinates(location.latitude, location.longitude),
                        icon = DrawableResFordMarkerIcon(locationDetails.movementStatus.unselectedPinIcon),
                        iconSelected = DrawableResFordMarkerIcon(locationDetails.movementStatus.selectedPinIcon),
                        metadata = locationDetails.vin)
                )
            } ?: emptySet()
            drawMapMarkers(uiState, mapStateHolder, model, markers)
        }
        // This runs for every non-loading state, even when the map is shown. A connectivity error
        // retries through the view model, and an authorization error navigates up.
        showErrorState(uiState.errorState, onConnectivityErrorAction = model::onMapErrorTryAgain, onAuthorizationErrorAction = model::navigateUp)
    }
}
