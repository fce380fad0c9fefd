package com.melbevan.weldevex.feature.single.vehicle.location.viewmodel

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checklist.flow.DriverDataAdapter
import app.coroutines.CoroutineContexts
import app.database.PropertyAndLocationStore
import app.database.TaskHost
import app.locale.LocaleUtils
import app.location.LocationCoordinatesFetcher
import app.location.PollingConfig
import app.location.ReverseGeocoderImpl
import app.location2.VehicleLocationCardFactory
import app.navigation5.EventChannelHolder
import app.navigation5.NavArgsDecoder
import app.notify.NotificationHelper
import app.notify.RumEventMapper
import app.profile.UserProfileCacheHolder
import app.profile.UserProfileDataCache
import app.telemetry.bridge.Logger2
import app.vehiclelocation.VehicleLocationData
import com.melbevan.map.model.Coordinates
import com.melbevan.weldevex.lib.network.response.LocationDetailsResponse
import com.melbevan.weldevex.lib.network.response.LocationInfoResponse
import com.melbevan.weldevex.lib.network.response.LocationResponse
import java.lang.reflect.Proxy
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceProvider
import retrofit2.Response
import subscriptionapi.SubscriptionRemoteSource
import vehicle.location.ui.LifecycleEventHandler

/** On resume the map polls its vehicle's location into the state; on stop the polling ends. */
@RunWith(RobolectricTestRunner::class)
class SingleVehicleLocationViewModelTest {
    private val analytics = object : AnalyticsTracker {
        override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {}
        override fun setUserProperties(userProperties: Map<String, Any?>) {}
    }

    @Test
    fun resumePollsTheVehiclesLocationIntoTheStateAndStopEndsIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<Any?>()
        val info = LocationInfoResponse("VIN7", "Van 7", LocationResponse(51.5, -0.12, null), null, null, null,
            "MOVING", "ALL_DATA_ON", null, null, null, null, "FAILED", null)
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SubscriptionRemoteSource::class.java)) { _, _, args ->
            asked.add(args[0] to args[1])
            Response.success(LocationDetailsResponse(listOf(info), null))
        } as SubscriptionRemoteSource
        val locations = TaskHost(PropertyAndLocationStore(NotificationHelper(23), RumEventMapper(23), ResourceProvider(app)), DriverDataAdapter(api))
        val args = Base64.encodeToString("""{"vehicleId":"V7","segmentId":"S7"}""".toByteArray(), Base64.URL_SAFE)
        val viewModel = SingleVehicleLocationViewModel(
            analytics, EventChannelHolder(), LocationCoordinatesFetcher(ReverseGeocoderImpl(Logger2(Any()))),
            VehicleLocationCardFactory(ResourceProvider(app), LocaleUtils(), ZoneId.of("UTC")),
            PollingConfig(locations, analytics), CoroutineContexts(),
            UserProfileCacheHolder(UserProfileDataCache(app.getSharedPreferences("test", Context.MODE_PRIVATE))),
            NavArgsDecoder(), SavedStateHandle(mapOf("SINGLE_VEHICLE_LOCATION_SCREEN_ARGS" to args)),
        )

        LifecycleEventHandler(Lifecycle.Event.ON_RESUME, viewModel).invoke(this)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.value.vehicleLocationContent !is VehicleLocationData && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("V7" to "S7"), asked)
        assertEquals("Van 7", viewModel.getTopBarTitleText())
        assertEquals(Coordinates(51.5, -0.12), viewModel.state.value.cameraTarget.coordinates)

        LifecycleEventHandler(Lifecycle.Event.ON_STOP, viewModel).invoke(this)
        assertTrue(viewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive })
    }
}
