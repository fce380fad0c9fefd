package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import app.map2.MapMarkerManager
import app.mapview.animateToSettledCamera
import app.mapview.applyMapStyle
import app.mapview.placeWatermark
import app.mapview.setGesturesEnabled
import app.model3.MapStyle
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapImage
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The update block of the marker map: brings gestures, style, watermark, user location, camera,
 * markers and the selected marker in line with the latest composition.
 */
class MapViewUpdater(
    private val isInteractive: () -> Boolean,
    private val currentMapStyle: MutableState<MapStyle?>,
    private val mapStyle: () -> MapStyle,
    private val density: Density,
    private val logoPadding: () -> PaddingValues,
    private val isUserLocationVisible: Boolean,
    private val locationIndicator: LocationIndicator,
    private val isMapLoaded: MutableState<Boolean>,
    private val settledCameraPositionState: MutableState<CameraTarget>,
    private val currentSelectedMarkers: MutableStateFlow<Set<FordMapMarker>>,
    private val fordMapMarkers: () -> List<FordMapMarker>,
    private val markerHelper: MapMarkerManager,
    private val enabled: Boolean,
    private val centreMapImage: MapImage,
    private val currentCameraTarget: State<CameraTarget>,
    private val shouldEnableEffects: MutableState<Boolean>,
    private val currentSelectedMarker: State<SelectedMapMarkerState>,
    private val selectedMarkerStateFlow: MutableStateFlow<SelectedMapMarkerState>,
    private val onMarkerClicked: (FordMapMarker) -> Unit
) : (MapView) -> Unit {

    override fun invoke(mapView: MapView) {
        mapView.setGesturesEnabled(isInteractive())
        mapView.applyMapStyle(currentMapStyle, mapStyle())
        mapView.placeWatermark(density, logoPadding())

        if (isUserLocationVisible) locationIndicator.enable(mapView) else locationIndicator.disable()

        mapView.animateToSettledCamera(
            isMapLoaded.value,
            currentCameraTarget.value,
            settledCameraPositionState,
            StateSetter(shouldEnableEffects, 1)
        )

        // Markers no longer given are taken off and new ones placed; markers already drawn stay.
        val markers = fordMapMarkers()
        markerHelper.markerMap.keys.filter { it !in markers }.forEach { markerHelper.removeMarker(mapView, it) }
        markers.filter { !markerHelper.markerMap.containsKey(it) }.forEach {
            markerHelper.showMarker(mapView, mapView.resources, it)
        }

        // A selected marker that is no longer on the map clears the selection.
        val selected = currentSelectedMarker.value.selectedMarker?.takeIf { markerHelper.markerMap.containsKey(it) }
        if (selected == null && currentSelectedMarker.value.selectedMarker != null) {
            selectedMarkerStateFlow.value = SelectedMapMarkerState.NoMarkerSelected
        }
        // The drawn selection changes only when it differs from the incoming one.
        if (currentSelectedMarkers.value != setOfNotNull(selected)) {
            if (selected != null) {
                markerHelper.selectMarker(mapView, mapView.resources, selected)
            } else {
                markerHelper.deselect(mapView, mapView.resources)
            }
            currentSelectedMarkers.value = setOfNotNull(selected)
        }
    }
}
