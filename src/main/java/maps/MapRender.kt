package maps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.map.MapContent
import app.model3.LightMapStyle
import app.model3.MapStyle
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapRouteWaypoint
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A map in the light style that draws [mapRoutes]. A null modifier, load callback, camera target
 * flow or marker callback leaves that part at its plain default (for the camera, the default
 * target, as the map state holder starts with: the map view needs one when it is made).
 */
@Composable
fun render(
    modifier: Modifier?,
    onMapLoaded: (() -> Unit)?,
    cameraTargetFlow: MutableStateFlow<CameraTarget?>?,
    onMarkerClicked: ((Any?, Any?) -> Unit)?,
    mapRoutes: List<List<FordMapRouteWaypoint>>,
) {
    val targetFlow = remember(cameraTargetFlow) { cameraTargetFlow ?: MutableStateFlow<CameraTarget?>(CameraTarget()) }
    MapContent(
        modifier ?: Modifier,
        { MapStyle(LightMapStyle) },
        onMapLoaded,
        targetFlow,
        onMarkerClicked,
        mapRoutes,
        true
    )
}
