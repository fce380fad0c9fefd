package app.map3

import androidx.compose.runtime.saveable.SaverScope
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.DrawableResFordMarkerIcon
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import org.junit.Assert.assertEquals
import org.junit.Test

class MapStateHolderTest {

    @Test
    fun saverKeepsSelectedMarkerAndCameraTarget() {
        val coordinates = Coordinates(51.5, -0.12)
        val selection = SelectedMapMarkerState.MarkerSelected(
            FordMapMarker(coordinates, DrawableResFordMarkerIcon(1), metadata = "vehicle-1")
        )
        val target = CameraTarget(coordinates, 14.0)
        val holder = MapStateHolder().apply {
            selectedMarkerFlow.value = selection
            updateCameraTarget(target)
        }

        val saved = with(MapStateHolder.saver) { SaverScope { true }.save(holder) }!!
        val restored = MapStateHolder.saver.restore(saved)!!

        assertEquals(selection, restored.selectedMarkerFlow.value)
        assertEquals(target, restored.cameraTargetFlow.value)
    }
}
