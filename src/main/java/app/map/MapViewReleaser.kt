/*
 * Tears down a hosted map view for every kind value: clears the marker manager first, then pauses
 * and destroys the view, in that order.
 */
package app.map

import app.map2.MapMarkerManager

import com.here.sdk.mapview.MapView

class MapViewReleaser(
    val markerHelper: MapMarkerManager,
    val kind: Int
) : Function1<MapView, Unit> {

    override fun invoke(view: MapView) {
        when (kind) {
            0 -> {
                markerHelper.clear()
                view.onPause()
                view.onDestroy()
            }
            else -> {
                markerHelper.clear()
                view.onPause()
                view.onDestroy()
            }
        }
    }
}
