package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.mapview.placeWatermark
import com.here.sdk.mapview.MapView

/**
 * The ready listener of the marker map: marks the map as loaded, places the watermark clear of
 * [logoPadding], then tells [onMapLoaded].
 */
class MapReadyListener(
    private val mapReady: MutableState<Boolean>,
    private val mapView: MapView,
    private val density: Density,
    private val logoPadding: () -> PaddingValues,
    private val onMapLoaded: () -> Unit
) : MapView.OnReadyListener {
    override fun onMapViewReady() {
        mapReady.value = true
        mapView.placeWatermark(density, logoPadding())
        onMapLoaded()
    }
}
