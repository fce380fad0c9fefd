package app.vehiclelocation.state

import analytics.AnalyticsTracker
import app.navigation5.EventChannelHolder
import app.vehiclelocation.VehicleLocationData
import com.melbevan.map.model.Coordinates
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.weldevex.lib.ui.model.MovementStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleLocationFlowCollectorTest {
    private val tracked = mutableListOf<String?>()
    private val analytics = object : AnalyticsTracker {
        override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {
            tracked.add(eventName)
        }

        override fun setUserProperties(userProperties: Map<String, Any?>) {}
    }

    @Test
    fun aPolledLocationIsShownAndCentredAndALaterErrorKeepsIt() = runBlocking {
        val viewModel = SingleVehicleLocationViewModel(analytics, EventChannelHolder())
        val info = LocationInfo(
            "Van 7", Location(51.5, -0.12, null), GdprType.ALL_DATA_ON, MovementStatus.MOVING,
            "2024-05-01T10:00:00Z", "VIN7", "Sam",
        )
        val collector = VehicleLocationFlowCollector(viewModel)

        collector.emit(ResultType.Success(LocationDetails(listOf(info), null)))
        val shown = viewModel.state.value
        assertEquals(VehicleLocationData(info), shown.vehicleLocationContent)
        assertEquals(Coordinates(51.5, -0.12), shown.cameraTarget.coordinates)
        assertFalse(shown.isMapLoading)

        collector.emit(ResultType.Error(ErrorState.ConnectivityError))
        assertEquals(ErrorState.ConnectivityError, viewModel.state.value.errorState)
        assertEquals(VehicleLocationData(info), viewModel.state.value.vehicleLocationContent)
        // Connectivity errors are not reported to analytics.
        assertEquals(emptyList<String?>(), tracked)
    }
}
