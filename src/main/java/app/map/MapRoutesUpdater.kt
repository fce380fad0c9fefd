/*
 * Applies Compose state to a HERE MapView on each update pass: gesture enablement, map style and
 * the settled camera first, then route drawing. Routes are redrawn only when the list differs from
 * the one stored on the marker manager. On a redraw the old polylines and markers are cleared,
 * each non-empty route becomes a polyline plus markers for its marker waypoints, and the camera is
 * fitted to a box around the gathered coordinates. The manager holds the current routes, polylines
 * and markers between passes.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melbevan.map.model.AnimationStyle
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapRouteWaypoint
import com.melbevan.map.model.v2.MapPolyLineConfig
import com.here.sdk.core.Color
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.RenderSize
import app.R
import app.map2.MapMarkerManager
import app.model3.MapStyle
import app.mapview.animateToSettledCamera
import app.mapview.applyMapStyle
import app.mapview.setGesturesEnabled
import app.animation.mapping.CoordinatesMapper

class MapRoutesUpdater(
    private val enabled: Boolean,
    private val currentMapStyle: MutableState<MapStyle?>,
    private val mapStyle: () -> MapStyle,
    private val isMapLoaded: MutableState<Boolean>,
    private val settledCameraPositionState: MutableState<CameraTarget?>,
    private val mapRoutes: List<List<FordMapRouteWaypoint>>,
    private val markerHelper: MapMarkerManager,
    private val currentCameraTarget: State<CameraTarget?>,
    private val shouldEnableEffects: MutableState<Boolean>
    ) : (MapView) -> Unit
{

    override fun invoke(mapView: MapView) {

        mapView.setGesturesEnabled(enabled)

        mapView.applyMapStyle(currentMapStyle, mapStyle())

        val stateSetter = StateSetter(shouldEnableEffects, 1)
        @Suppress("UNCHECKED_CAST")
        mapView.animateToSettledCamera(isMapLoaded.value, currentCameraTarget.value as CameraTarget, settledCameraPositionState as MutableState<CameraTarget>, stateSetter)

        // List equality compares element by element, so an equal but newly built route list does
        // not trigger a redraw.
        if (markerHelper.routes != mapRoutes) {

            // Stored before drawing so the next pass sees these routes as current.
            markerHelper.routes = mapRoutes

            val mapScene = mapView.mapScene

            markerHelper.markers.forEach { polyline ->
                mapScene.removeMapPolyline(polyline)
            }

            markerHelper.markers = emptyList()

            // Keys are copied into an array so the loop walks a snapshot, unaffected by any change
            // removeMarker makes to markerMap.
            val markersToRemove = markerHelper.markerMap.keys.toTypedArray()
            markersToRemove.forEach { marker ->
                markerHelper.removeMarker(mapView, marker)
            }

            // Accumulates waypoints across all routes, so each fit below covers every route drawn
            // so far.
            val boundingCoordinates = mutableListOf<Coordinates>()

            mapRoutes.forEach { route ->
                if (route.isNotEmpty()) {
                    val waypoints = route.map { it.coordinates }
                    boundingCoordinates.addAll(waypoints)

                    val polylinePoints =
                        waypoints.map { coord ->
                            CoordinatesMapper.toGeoCoordinates(coord)
                        }

                    val polyline = GeoPolyline(polylinePoints.toMutableList())
                    // Only MarkerWaypoint entries get a map marker; other waypoint kinds
                    // contribute to the line only.
                    route.forEach { waypoint ->
                        if (waypoint is FordMapRouteWaypoint.MarkerWaypoint) {
                            markerHelper.showMarker(mapView, mapView.resources, waypoint.marker)
                        }
                    }

                    // Line width 15 becomes a pixel render size of 15.0, and the colour resource
                    // is resolved with no theme.
                    val config = MapPolyLineConfig(15, lineColorRes = R.color.path_polyline_color)
                    val mapPolyline = MapPolyline(
                        polyline,
                        MapPolyline.SolidRepresentation(
                            MapMeasureDependentRenderSize(
                                RenderSize.Unit.PIXELS,
                                config.lineWidth.toDouble()
                            ),
                            Color.valueOf(
                                mapView.resources.getColor(
                                    config.lineColorRes,
                                    null
                                )
                            ),
                            LineCap.ROUND
                        )
                    )

                    mapScene.addMapPolyline(mapPolyline)
                    // Kept on the manager so the next route change can remove these polylines from
                    // the scene.
                    markerHelper.markers = markerHelper.markers + mapPolyline
                }

                // Nothing to fit the camera to yet
                if (boundingCoordinates.isEmpty()) return@forEach

                // Min and max start at the first coordinate and widen per point; e.g. (10,20),
                // (12,18), (11,25) give latitudes 10 to 12 and longitudes 18 to 25.
                var minLat = boundingCoordinates.first().latitude
                var maxLat = boundingCoordinates.first().latitude
                var minLng = boundingCoordinates.first().longitude
                var maxLng = boundingCoordinates.first().longitude

                boundingCoordinates.forEach { coord ->
                    if (coord.latitude > maxLat) maxLat = coord.latitude
                    if (coord.latitude < minLat) minLat = coord.latitude
                    if (coord.longitude > maxLng) maxLng = coord.longitude
                    if (coord.longitude < minLng) minLng = coord.longitude
                }

                // Southwest takes the minima and northeast the maxima, so the example gives
                // corners (10,18) and (12,25).
                val southwest = GeoCoordinates(minLat, minLng)
                val northeast = GeoCoordinates(maxLat, maxLng)

                val geoBox = GeoBox(southwest, northeast)

                // Runs inside the per-route loop, so once any coordinates exist the camera is
                // refit instantly after each route, and the last call frames all of them.
                CoordinatesMapper.lookAtGeoBox(mapView, geoBox, AnimationStyle.INSTANT, null, 0.3, 0.4)
            }
        }
    }
}
