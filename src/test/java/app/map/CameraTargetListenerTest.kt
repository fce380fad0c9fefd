package app.map

import androidx.compose.runtime.mutableStateOf
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapView
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CameraTargetListenerTest {
    @Test
    fun everyCameraMoveBecomesTheScreensCameraTarget() {
        val mapView = MapView(RuntimeEnvironment.getApplication())
        val target = mutableStateOf<CameraTarget?>(null)
        mapView.camera.addListener(CameraTargetListener(target))

        mapView.camera.lookAt(GeoCoordinates(52.52, 13.4), MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, 14.0))
        assertEquals(CameraTarget(Coordinates(52.52, 13.4), 14.0), target.value)

        mapView.camera.lookAt(GeoCoordinates(48.1, 11.6), MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, 9.0))
        assertEquals(CameraTarget(Coordinates(48.1, 11.6), 9.0), target.value)
    }
}
