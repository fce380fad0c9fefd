package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import app.dispatchers.AppDispatchers
import app.map2.BitmapProviderHolder
import app.map2.MapMarkerManager
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.Gestures
import com.here.sdk.gestures.PanListener
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapViewFactoryTest {

    /** A pan on the made view marks the camera busy and the user interacting, and clears the dev animation flag. */
    @Test
    fun aPanOnTheMadeViewSetsInteractionIdleAndDevAnimationState() {
        val interacting = mutableStateOf(false)
        val cameraIdle = MutableStateFlow(true)
        val devAnimationStarted = mutableStateOf(true)
        val mapView = MapViewFactory(
            MapMarkerManager(BitmapProviderHolder(AppDispatchers())), {}, mutableStateOf(false), Density(1f),
            { PaddingValues() }, {}, interacting, cameraIdle, mutableStateOf(CameraTarget()),
            mutableStateOf(CameraTarget()), devAnimationStarted,
            MutableStateFlow<SelectedMapMarkerState>(SelectedMapMarkerState.NoMarkerSelected), {}
        ).invoke(RuntimeEnvironment.getApplication())
        // The stand-in keeps its one pan listener private.
        val pan = Gestures::class.java.getDeclaredField("panListener")
            .apply { isAccessible = true }.get(mapView.gestures) as PanListener

        pan.onPan(GestureState.BEGIN, Point2D(0.0, 0.0), Point2D(5.0, 5.0), 0.0)
        assertEquals(listOf(true, false, false), listOf(interacting.value, cameraIdle.value, devAnimationStarted.value))
        pan.onPan(GestureState.END, Point2D(5.0, 5.0), Point2D(0.0, 0.0), 0.0)
        assertEquals(listOf(false, true), listOf(interacting.value, cameraIdle.value))
    }
}
