/*
 * Builds the HERE MapView for AndroidView and wires its listeners to shared Compose state. The
 * view is created and resumed, given a ready listener and pointed at the current camera target. It
 * then gets camera, idle and pan listeners that write to the camera position, idle flag and
 * interaction holders.
 */
package app.map

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melbevan.map.model.v2.CameraTarget
import com.here.sdk.core.LanguageCode
import com.here.sdk.mapview.MapView
import app.listeners.CallbackDispatcher
import app.mapview.lookAtTarget
import app.reflect.CommonUtils
import kotlinx.coroutines.flow.MutableStateFlow

class MapViewFactory2(
    private val isMapLoaded: MutableState<Boolean>,
    private val onMapLoaded: (() -> Unit)?,
    private val currentCameraTarget: State<CameraTarget?>,
    private val cameraPositionState: MutableState<CameraTarget?>,
    private val isCameraIdle: MutableStateFlow<Boolean>,
    private val isUserInteracting: MutableState<Boolean>,
    private val shouldEnableEffects: MutableState<Boolean>
) : (Context) -> MapView {

    override fun invoke(context: Context): MapView {

        // Set from the app's language code before the view is constructed.
        MapView.setPrimaryLanguage(LanguageCode.valueOf(CommonUtils.languageCode().name))

        val mapView = MapView(context).apply {
            // The lifecycle is driven by hand, create then resume, since no Activity callbacks
            // reach this view.
            onCreate(null)
            onResume()
        }

        mapView.setOnReadyListener(CallbackDispatcher(isMapLoaded, onMapLoaded))

        mapView.lookAtTarget(currentCameraTarget.value as CameraTarget)

        val cameraListener = CameraTargetListener(cameraPositionState)
        mapView.camera.addListener(cameraListener)

        val cameraIdleListener = MapIdleFlagListener(isCameraIdle, 1)
        mapView.hereMap.addMapIdleListener(cameraIdleListener)

        val gesturePanListener = GesturePanListener(isUserInteracting, shouldEnableEffects, 1)
        mapView.gestures.setPanListener(gesturePanListener)

        return mapView
    }
}
