/*
 * Composes the map: remembers the marker manager and the camera and interaction states once,
 * starts the camera target collector in an effect keyed on dev, and hosts the map view through
 * AndroidView. The view gets a factory, a routes and style updater for each update, and a
 * releaser. The same remembered state objects go to the collector, the factory and the updater,
 * which is how they share camera and refresh data.
 */
package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import imaging.AppDispatchers as BitmapProvider
import app.map2.BitmapProviderHolder
import app.map2.MapMarkerManager
import app.map.MapViewFactory2 as MapContentViewFactory
import app.model3.MapStyle as MapStyleUi

import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapRouteWaypoint

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun MapContent(
    modifier: Modifier,
    mapStyle: () -> MapStyleUi,
    onMapLoaded: (() -> Unit)?,
    cameraTargetFlow: MutableStateFlow<CameraTarget?>,
    onMarkerClicked: ((Any?, Any?) -> Unit)?,
    mapRoutes: List<List<FordMapRouteWaypoint>>,
    isResourceAssetMatchedForVehicleModelFlag: Boolean
) {

    val bitmapHandler = remember { BitmapProviderHolder(BitmapProvider()) }
    val markerHelper = remember { MapMarkerManager(bitmapHandler) }
    val cameraIdleState = remember { MutableStateFlow(true) }
    val userInteractionState = remember { mutableStateOf(false) }
    val hereMapStyleState = remember { mutableStateOf<MapStyleUi?>(null) }

    val cameraTarget = cameraTargetFlow.collectAsState()
    // Both are seeded from the flow's value at first composition only; remember keeps later flow
    // values from resetting them.
    val rawCameraPositionState = remember { mutableStateOf(cameraTargetFlow.value) }
    val animateDevInitialCameraPosition = remember { mutableStateOf(cameraTargetFlow.value) }
    // dev starts false, and CameraTargetCollector returns immediately while it is false; the
    // effect below relaunches whenever it flips.
    val dev = remember { mutableStateOf(false) }

    val shouldRefreshMapVisualsState = remember { mutableStateOf(true) }

    LaunchedEffect(key1 = dev.value) {
        CameraTargetCollector(
            dev,
            cameraIdleState,
            userInteractionState,
            rawCameraPositionState,
            shouldRefreshMapVisualsState,
            onMarkerClicked,
            cameraTargetFlow
        )
    }

    // The update block builds a new MapRoutesUpdater on each recomposition and runs it on the
    // existing view; onRelease clears the markers and tears the view down.
    AndroidView(
        factory = MapContentViewFactory(
            dev,
            onMapLoaded,
            cameraTarget,
            rawCameraPositionState,
            cameraIdleState,
            userInteractionState,
            shouldRefreshMapVisualsState
        ),
        modifier = modifier,
        onRelease = MapViewReleaser(markerHelper, 1)
    ) { mapViewInstance ->
        app.map.MapRoutesUpdater(
            isResourceAssetMatchedForVehicleModelFlag,
            hereMapStyleState,
            mapStyle,
            dev,
            animateDevInitialCameraPosition,
            mapRoutes,
            markerHelper,
            cameraTarget,
            shouldRefreshMapVisualsState
        ).invoke(mapViewInstance)
    }
}
