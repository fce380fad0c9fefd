package coil.util

import app.telemetry.bridge.Logger2
import com.here.sdk.mapview.MapView
import com.melbevan.map.model.v2.FordMapMarker

/**
 * A callback of the map view's tap handler; [kind] says which one. Kind 1 answers a tapped marker
 * ([a] the map view, [b] the map's marker builder): the marker is drawn on the map as selected.
 */
class g(private val kind: Int, private val a: Any?, private val b: Any?) : (FordMapMarker) -> Unit {

    override fun invoke(marker: FordMapMarker) {
        val mapView = a as MapView
        mapView.mapScene.addMapMarker((b as Logger2).createMapMarker(mapView.resources, marker, true))
    }
}
