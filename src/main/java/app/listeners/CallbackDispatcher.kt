package app.listeners

import androidx.compose.runtime.MutableState
import app.animation.mapping.CoordinatesMapper
import app.map2.MapTapHandler
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapPickResult
import com.here.sdk.mapview.MapView

/**
 * The map view's callbacks; [kind] says which one this is. Kind 0 is the ready listener
 * ([first] the loaded flag, [second] the optional loaded callback); kind 7 answers the pick of a
 * tap ([first] the tap handler, [second] the tapped point).
 */
class CallbackDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : MapView.OnReadyListener, MapView.MapPickCallback {

    constructor(isMapLoaded: MutableState<Boolean>, onMapLoaded: (() -> Unit)?) : this(0, isMapLoaded, onMapLoaded)

    /** Marks the map as loaded, then tells the loaded callback when there is one. */
    override fun onMapViewReady() {
        @Suppress("UNCHECKED_CAST")
        (first as MutableState<Boolean>).value = true
        @Suppress("UNCHECKED_CAST")
        (second as (() -> Unit)?)?.invoke()
    }

    /**
     * A tap on a marker that the handler's manager placed selects that marker; a tap anywhere else
     * reports the tapped coordinates as a map click.
     */
    override fun onPickMap(result: MapPickResult?) {
        val handler = first as MapTapHandler
        val point = second as Point2D
        val pickedMarker = result?.mapItems?.markers.orEmpty().firstNotNullOfOrNull { hereMarker ->
            handler.markerHelper.markerMap.entries.firstOrNull { it.value == hereMarker }?.key
        }
        if (pickedMarker != null) {
            handler.selectCallback?.invoke(pickedMarker)
        } else {
            handler.mapView.viewToGeoCoordinates(point)?.let { geoCoordinates ->
                handler.pickCallback?.invoke(CoordinatesMapper.toCoordinates(geoCoordinates))
            }
        }
    }
}
