/*
 * Builds and wires the map view that AndroidView hosts. It sets the map language, creates the view
 * and drives its lifecycle. It then attaches ready, pan, camera, idle and tap listeners, each
 * handed the shared Compose and flow states. Taps go through MapTapHandler to the marker selection
 * callbacks and selectedMarkerStateFlow, while camera moves and idle events reach
 * rawCameraPositionState and cameraIdleState.
 */
package app.map

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density

import app.core.MultiTypeHolder
import app.telemetry.bridge.Logger2
import app.reflect.CommonUtils
import app.map2.MapMarkerManager
import app.map2.MapTapHandler
import app.mapview.lookAtTarget
import app.map.FlowSubscriber as SelectedMarkerListener

import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.here.sdk.core.LanguageCode
import com.here.sdk.mapview.MapView

import kotlinx.coroutines.flow.MutableStateFlow

class MapViewFactory(
    val markerHelper: MapMarkerManager,
    val onMapClicked: (Coordinates) -> Unit,
    val mapReady: MutableState<Boolean>,
    val density: Density,
    val logoPadding: () -> PaddingValues,
    val onMapLoaded: () -> Unit,
    val userInteractionState: MutableState<Boolean>,
    val cameraIdleState: MutableStateFlow<Boolean>,
    val cameraTarget: State<CameraTarget>,
    val rawCameraPositionState: MutableState<CameraTarget>,
    val hasDevAnimationStarted: MutableState<Boolean>,
    val selectedMarkerStateFlow: MutableStateFlow<SelectedMapMarkerState>,
    val onMarkerClicked: (FordMapMarker) -> Unit
) : Function1<Context, MapView> {

    override fun invoke(context: Context): MapView {

        // Called on the class before any view exists; enum valueOf throws IllegalArgumentException
        // if the app language's name matches no LanguageCode constant.
        MapView.setPrimaryLanguage(LanguageCode.valueOf(CommonUtils.languageCode().name))

        val mapView =
            MapView(context).apply mapView@{

                // The factory drives the view's lifecycle itself: onCreate with no saved state,
                // then onResume, matched by onPause and onDestroy in MapViewReleaser.
                onCreate(null)
                onResume()

                // - Setup map view interactions
                setOnReadyListener(
                    MapReadyListener(
                        mapReady,
                        this,
                        density,
                        logoPadding,
                        onMapLoaded
                    )
                )

                // This direct registration is replaced by the combining lambda below, which still
                // forwards every pan to panListener.
                val panListener = Logger2()
                gestures.setPanListener(panListener)
                panListener.delegate = MultiTypeHolder(
                    10,
                    userInteractionState,
                    cameraIdleState
                )

                lookAtTarget(cameraTarget.value)

                camera.addListener(CameraTargetListener2(rawCameraPositionState))
                // The idle listener receives the same cameraIdleState object as the pan delegate
                // above.
                hereMap.addMapIdleListener(MapIdleFlagListener(cameraIdleState, 0))
                val devAnimationPanListener =
                    GesturePanListener(
                        userInteractionState,
                        hasDevAnimationStarted,
                        0
                    )
                // The map holds one pan listener, so this one tells both listeners of each pan.
                gestures.setPanListener { state, origin, translation, velocity ->
                    panListener.onPan(state, origin, translation, velocity)
                    devAnimationPanListener.onPan(state, origin, translation, velocity)
                }

                // - Marker selection is based on tap
                // - User taps to select/deselect marker
                MapTapHandler(this, markerHelper).apply {
                    pickCallback =
                        MarkerSelectionHandler2(
                            onMapClicked,
                            selectedMarkerStateFlow,
                            onMarkerClicked
                        )
                    // this@mapView names the MapView, since plain this inside this apply block is
                    // the MapTapHandler.
                    selectCallback =
                        coil.util.g(1, this@mapView, panListener)
                    // Added to markerHelper's own listener list, separate from the tap handler's
                    // callbacks, with the same state flow and click callback.
                    markerHelper.selectionListeners.add(
                        SelectedMarkerListener(selectedMarkerStateFlow, onMarkerClicked)
                    )
                }
            }

        return mapView
    }
}
