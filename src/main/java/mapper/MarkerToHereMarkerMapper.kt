package mapper

import android.content.res.Resources
import app.map2.BitmapProviderHolder
import app.telemetry.bridge.Logger2
import com.here.sdk.mapview.MapMarker
import com.melbevan.map.model.v2.FordMapMarker

/**
 * Turns the app's map markers into the map view's markers; the marker manager holds one and
 * gives it the bitmap provider. The marker is built by [Logger2.createMapMarker].
 */
class MarkerToHereMarkerMapper {
    var bitmapProvider: BitmapProviderHolder? = null

    fun createMapMarker(resources: Resources, fordMapMarker: FordMapMarker, isSelected: Boolean): MapMarker =
        Logger2().createMapMarker(resources, fordMapMarker, isSelected)
}
