/*
 * Keeps the markers drawn on a HERE MapView in step with their FordMapMarker models, and tracks at
 * most one selected marker. placeMarker is the one path that builds a HERE marker through
 * markerMapper, swaps it into markerMap and adds it to the map scene. Selecting redraws the chosen
 * marker as selected, and deselect first redraws the previous selection as unselected.
 * notifyMarkerSelected turns a tapped HERE marker back into its model by searching markerMap, then
 * pushes it to every listener. clear takes no MapView, so it resets only this object's state.
 */
package app.map2

import android.content.res.Resources
import app.map.FlowSubscriber
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarkerCluster
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapView
import mapper.MarkerToHereMarkerMapper
import polyline.RouteToPolylineMapper
import selection.MapMarkerSelectionListener

class MapMarkerManager(imageProvider: BitmapProviderHolder) {
    /**
     * While true, selectMarker returns without changing anything.
     */
    var selectionLocked = false
    val markerMapper: MarkerToHereMarkerMapper
    val routeMapper: RouteToPolylineMapper
    val selectionListeners: LinkedHashSet<MapMarkerSelectionListener>
    var markerCluster: MapMarkerCluster? = null
    /**
     * Model marker to its current HERE marker, in insertion order; key equality decides when a
     * marker is replaced.
     */
    val markerMap: LinkedHashMap<FordMapMarker, MapMarker>

    var routes: List<Any> = listOf()

    /**
     * Holds MapPolyline values; in this class only clear writes it, setting it to an empty list.
     */
    var markers: List<MapPolyline> = listOf()

    var selectedMarker: FordMapMarker? = null

    init {
        markerMapper = MarkerToHereMarkerMapper().apply { bitmapProvider = imageProvider }
        routeMapper = RouteToPolylineMapper()
        selectionListeners = LinkedHashSet()
        markerMap = LinkedHashMap()
    }

    fun showMarker(mapView: MapView, resources: Resources, fordMarker: FordMapMarker) {
        placeMarker(mapView, resources, fordMarker, false)
    }

    fun placeMarker(view: MapView, resources: Resources, marker: FordMapMarker, isSelected: Boolean) {
        val hereMarker = markerMapper.createMapMarker(resources, marker, isSelected)
        // A selected marker is drawn at order 1023, so it sits above unselected markers, which are
        // drawn at 0.
        hereMarker.drawOrder = if (isSelected) 1023 else 0
        // put returns the HERE marker previously stored for an equal key; it is removed from the
        // scene so each model marker has one drawing.
        markerMap.put(marker, hereMarker)?.let { view.mapScene.removeMapMarker(it) }
        view.mapScene.addMapMarker(hereMarker)

        // deselect runs before selectedMarker is set, so it redraws the old selection as
        // unselected; that nested call uses false, so it cannot recurse again.
        if (isSelected) {
            deselect(view, resources)
            this.selectedMarker = marker
        } else if (this.selectedMarker == marker) this.selectedMarker = null
    }

    fun clear() {
        markerMap.clear()
        markerCluster?.markers?.clear()
        selectedMarker = null
        markers = emptyList()
        selectionListeners.clear()
    }

    fun deselect(mapView: MapView, resources: Resources) {
        selectedMarker?.let {
            // Precondition: the selected marker must still be in markerMap.
            if (!markerMap.containsKey(it))
                throw IllegalStateException(
                    "Selected marker must already exist on the map before it can be deselected"
                )
            placeMarker(mapView, resources, it, false)
        }
    }

    fun notifyMarkerSelected(hereMarker: MapMarker) {
        // Linear scan over markerMap; a HERE marker with no entry is ignored.
        markerMap.entries.firstOrNull { it.value == hereMarker }?.key?.let { marker ->
            selectionListeners.forEach {
                // Publish the new selection state, then report the selected marker.
                val subscriber = it as FlowSubscriber
                // Each listener is cast to FlowSubscriber, so a listener of another type throws
                // ClassCastException.
                val state: SelectedMapMarkerState = SelectedMapMarkerState.MarkerSelected(marker)
                subscriber.selectedMarkerState.value = state
                state.selectedMarker?.let { selected -> subscriber.onMarkerSelected(selected) }
            }
        }
    }

    fun removeMarker(mapView: MapView, marker: FordMapMarker) {
        // Clearing the selection first keeps a later deselect from throwing on a marker that is no
        // longer in markerMap.
        if (marker == selectedMarker) selectedMarker = null

        markerMap.remove(marker)?.let { mapView.mapScene.removeMapMarker(it) }
    }

    fun selectMarker(mapView: MapView, resources: Resources, marker: FordMapMarker) {
        // Reselecting the current marker, or any selection while locked, does nothing.
        if (marker == selectedMarker || selectionLocked) return

        if (!markerMap.containsKey(marker)) {
            throw IllegalArgumentException("Cannot select a marker that does not already exist on the map")
        }

        placeMarker(mapView, resources, marker, true)
    }
}
