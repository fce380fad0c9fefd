package coil.util

import app.map2.MapTapHandler
import com.here.sdk.mapview.MapView
import com.melbevan.map.model.v2.FordMapMarker

/**
 * A callback of the map view's tap handler; [kind] says which one. Kind 1 answers a tapped marker
 * ([a] the map view, [b] the map's pan listener): the map's marker manager (the one the view's tap
 * handler holds) draws the marker as selected and tells its selection listeners.
 */
class g(private val kind: Int, private val a: Any?, private val b: Any?) : (FordMapMarker) -> Unit {

    override fun invoke(marker: FordMapMarker) {
        val mapView = a as MapView
        val manager = (mapView.gestures.tapListener as MapTapHandler).markerHelper
        manager.selectMarker(mapView, mapView.resources, marker)
        manager.markerMap[marker]?.let(manager::notifyMarkerSelected)
    }
}
