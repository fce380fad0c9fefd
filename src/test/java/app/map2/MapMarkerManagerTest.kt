package app.map2

import android.graphics.Bitmap
import app.dispatchers.AppDispatchers
import app.map.FlowSubscriber
import com.here.sdk.mapview.MapView
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.BitmapFordMarkerIcon
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapMarkerManagerTest {
    @Test
    fun tappingAPlacedMarkerSelectsItAndTellsTheListeners() {
        val context = RuntimeEnvironment.getApplication()
        val mapView = MapView(context)
        val manager = MapMarkerManager(BitmapProviderHolder(AppDispatchers()))
        val icon = BitmapFordMarkerIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val first = FordMapMarker(Coordinates(52.52, 13.4), icon, metadata = "a")
        val second = FordMapMarker(Coordinates(48.1, 11.6), icon, metadata = "b")
        manager.showMarker(mapView, context.resources, first)
        manager.showMarker(mapView, context.resources, second)

        val state = MutableStateFlow<SelectedMapMarkerState>(SelectedMapMarkerState.NoMarkerSelected)
        val clicked = ArrayList<FordMapMarker>()
        manager.selectionListeners.add(FlowSubscriber(state) { marker: FordMapMarker -> clicked.add(marker) })

        manager.notifyMarkerSelected(manager.markerMap.getValue(second))
        assertEquals(SelectedMapMarkerState.MarkerSelected(second), state.value)
        assertEquals(listOf(second), clicked)

        manager.selectMarker(mapView, context.resources, first)
        assertEquals(first, manager.selectedMarker)
        assertEquals(1023, manager.markerMap.getValue(first).drawOrder)
        manager.removeMarker(mapView, first)
        assertNull(manager.selectedMarker)
        assertEquals(setOf(second), manager.markerMap.keys)
    }
}
