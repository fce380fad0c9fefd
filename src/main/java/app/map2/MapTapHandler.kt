/*
 * Registers itself as the map's tap listener when constructed, and turns each tap into a pick of
 * map items near the tap point. The pick result goes to a CallbackDispatcher built with the number
 * 7, this handler and the tap point.
 */
package app.map2

import app.listeners.CallbackDispatcher
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.FordMapMarker
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.gestures.TapListener
import com.here.sdk.mapview.MapPickResult
import com.here.sdk.mapview.MapScene
import com.here.sdk.mapview.MapView

class MapTapHandler(val mapView: MapView, val markerHelper: MapMarkerManager) :
    TapListener {
    val pickFilter = MapScene.MapPickFilter(listOf(MapScene.MapPickFilter.ContentType.MAP_ITEMS))
    var pickCallback: ((Coordinates) -> Unit)? = null
    var selectCallback: ((FordMapMarker) -> Unit)? = null

    init {
        mapView.gestures.tapListener = this
    }

    override fun onTap(point: Point2D) {
        // The pick area is a 2 by 2 rectangle starting at the tap point.
        val finger = Rectangle2D(point, Size2D(2.0, 2.0))
        mapView.pick(
            pickFilter,
            finger,
            CallbackDispatcher(7, this, point)
        )
    }
}
