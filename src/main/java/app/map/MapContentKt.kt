/*
 * Hosts a HERE MapView inside Compose and keeps it in step with caller state. Helpers such as the
 * marker manager, location checker, centre image and location indicator are created once with
 * remember. State holders for camera position, idleness, user interaction, map loading and effect
 * enabling are also remembered. The same holders go to the view's factory and updater and to two
 * launched effects, so listeners inside the view and coroutines outside it share values.
 */
package app.map

import android.content.Context
import android.location.LocationManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import app.R
import app.dispatchers.AppDispatchers
import app.location4.LocationServicesChecker
import app.map2.BitmapProviderHolder
import app.map2.MapMarkerManager
import app.model3.MapStyle
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.MapMovementReason
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Location
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapImageFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Most inputs are lambdas, so they are read when called rather than captured at one composition;
 * enabled, the two flows and the callbacks are passed as they are.
 */
@Composable
fun MapContent(
    modifier: () -> Modifier,
    logoPadding: () -> PaddingValues,
    mapStyle: () -> MapStyle,
    fordMapMarkers: () -> List<FordMapMarker>,
    selectedMarkerStateFlow: MutableStateFlow<SelectedMapMarkerState>,
    cameraTargetFlow: MutableStateFlow<CameraTarget>,
    showUserLocation: () -> Boolean,
    isInteractive: () -> Boolean,
    onMapLoaded: () -> Unit,
    onMapClicked: (Coordinates) -> Unit,
    onMarkerClicked: (FordMapMarker) -> Unit,
    onMapMoved: (CameraTarget, MapMovementReason) -> Unit,
    enabled: Boolean,
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    val bitmapDispatcher = remember {
        BitmapProviderHolder(AppDispatchers())
    }

    // Decoded once and kept across recompositions, then handed to the updater.
    val centreMapImage =
        remember {
            MapImageFactory.fromBitmap(
                AppDispatchers.loadBitmap(
                    context.resources,
                    R.drawable.ic_my_locations_centre
                )
            )
        }

    val markerHelper = remember { MapMarkerManager(bitmapDispatcher) }

    val locationServicesChecker = remember {
        LocationServicesChecker(context, context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    }

    // Starts inactive at latitude and longitude 0.0 with the pedestrian style; only the effect
    // keyed on isUserLocationVisible works on it afterwards.
    val locationIndicator = remember {
        LocationIndicator().apply {
            setLocationIndicatorStyle(LocationIndicator.IndicatorStyle.PEDESTRIAN)
            setActive(false)
            updateLocation(Location(GeoCoordinates(0.0, 0.0)))
        }
    }

    val currentSelectedMarkers = remember { MutableStateFlow(emptySet<FordMapMarker>()) }

    val isCameraIdle = remember { MutableStateFlow(true) }

    val isUserInteracting = remember { mutableStateOf(false) }

    // Seeded from the flow's value at first composition only, since remember ignores later
    // emissions; those reach the view through currentCameraTarget instead.
    val cameraPositionState = remember { mutableStateOf(cameraTargetFlow.value) }

    val settledCameraPositionState = remember { mutableStateOf(cameraTargetFlow.value) }

    val currentMapStyle = remember { mutableStateOf<MapStyle?>(null) }

    val currentCameraTarget = cameraTargetFlow.collectAsState()
    val currentSelectedMarker = selectedMarkerStateFlow.collectAsState()

    // Recomputed on every recomposition and true only when both hold, e.g. showUserLocation true
    // but no location access gives false.
    val isUserLocationVisible = showUserLocation() && locationServicesChecker.hasLocationAccess()
    val isMapLoaded = remember { mutableStateOf(false) }

    val shouldEnableEffects = remember { mutableStateOf(true) }

    // Keyed on the visibility flag, so the block is cancelled and relaunched each time it flips.
    LaunchedEffect(
        isUserLocationVisible,
        block = LocationIndicatorEffect(showUserLocation, locationServicesChecker, locationIndicator)
    )

    // Keyed on isMapLoaded.value, so it restarts whenever the loaded flag changes; it shares the
    // camera and interaction holders with the view's listeners.
    LaunchedEffect(
        isMapLoaded.value,
        block = MapStateCollectionLambda(
            isMapLoaded,
            isCameraIdle,
            isUserInteracting,
            cameraPositionState,
            shouldEnableEffects,
            onMapMoved,
            cameraTargetFlow
        )
    )

    // AndroidView calls the factory once to build the view, runs update after that and again when
    // state it read changes, and calls onRelease when the view leaves composition; markerHelper
    // goes to all three so they work on one marker set.
    AndroidView(
        factory = MapViewFactory(
            markerHelper,
            onMapClicked,
            isMapLoaded,
            density,
            logoPadding,
            onMapLoaded,
            isUserInteracting,
            isCameraIdle,
            currentCameraTarget,
            cameraPositionState,
            shouldEnableEffects,
            selectedMarkerStateFlow,
            onMarkerClicked
        ),
        modifier = modifier(),
        onRelease = MapViewReleaser(markerHelper, 0),
        update = MapViewUpdater(
            isInteractive,
            currentMapStyle,
            mapStyle,
            density,
            logoPadding,
            isUserLocationVisible,
            locationIndicator,
            isMapLoaded,
            settledCameraPositionState,
            currentSelectedMarkers,
            fordMapMarkers,
            markerHelper,
            enabled,
            centreMapImage,
            currentCameraTarget,
            shouldEnableEffects,
            currentSelectedMarker,
            selectedMarkerStateFlow,
            onMarkerClicked
        )
    )
}
