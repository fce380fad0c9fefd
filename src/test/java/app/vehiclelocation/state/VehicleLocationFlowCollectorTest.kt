package app.vehiclelocation.state

import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineContexts
import app.database.TaskHost
import app.locale.LocaleUtils
import app.location.LocationCoordinatesFetcher
import app.location.PollingConfig
import app.location.ReverseGeocoderImpl
import app.location2.VehicleLocationCardFactory
import app.navigation5.NavArgsDecoder
import app.navigation5.EventChannelHolder
import app.profile.UserProfileCacheHolder
import app.profile.UserProfileDataCache
import app.telemetry.bridge.Logger2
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
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider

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
        val app = RuntimeEnvironment.getApplication()
        val viewModel = SingleVehicleLocationViewModel(
            analytics, EventChannelHolder(), LocationCoordinatesFetcher(ReverseGeocoderImpl(Logger2(Any()))),
            VehicleLocationCardFactory(ResourceProvider(app), LocaleUtils(), ZoneId.of("UTC")),
            PollingConfig(TaskHost(8), analytics), CoroutineContexts(),
            UserProfileCacheHolder(UserProfileDataCache(app.getSharedPreferences("test", Context.MODE_PRIVATE))),
            NavArgsDecoder(), SavedStateHandle(),
        )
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
