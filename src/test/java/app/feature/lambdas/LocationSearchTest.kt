package app.feature.lambdas

import analytics.AnalyticsTracker
import app.map.vehiclelocation.OnQueryChanged
import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.HeaderItem
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.LocationSearchViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.ui.model.MovementStatus
import kotlinx.coroutines.runBlocking
import locationsearch.LocationSearchResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class LocationSearchTest {
    private val analytics = object : AnalyticsTracker {
        override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {}
        override fun setUserProperties(userProperties: Map<String, Any?>) {}
    }

    private fun vehicle(name: String, driver: String, vin: String, status: MovementStatus) =
        LocationInfo(name, null, GdprType.ALL_DATA_ON, status, null, vin, driver)

    @Test
    fun theGivenVehiclesAreGroupedAndAQueryKeepsTheMatches() = runBlocking {
        val viewModel = LocationSearchViewModel(
            LocationSearchResourceProvider(ResourceProvider(RuntimeEnvironment.getApplication())),
            analytics,
        )
        val van = vehicle("Van 7", "Sam", "VIN7", MovementStatus.MOVING)
        val truck = vehicle("Truck 2", "Alex", "VIN2", MovementStatus.STOPPED)
        val car = vehicle("Car 9", "Sam Lee", "VIN9", MovementStatus.STOPPED)
        val moving = HeaderItem(null, MovementStatus.MOVING)
        val stopped = HeaderItem(null, MovementStatus.STOPPED)

        InitialStateLambda(viewModel, LocationDetails(listOf(van, truck, car), null)).invoke(this)
        val initial = viewModel.state.value
        assertEquals(mapOf(moving to listOf(van), stopped to listOf(truck, car)), initial.filteredItems)
        assertEquals(setOf(truck, car), initial.initialItems[stopped])

        viewModel.onEvent(OnQueryChanged("sam"))
        assertEquals(mapOf(moving to listOf(van), stopped to listOf(car)), viewModel.state.value.filteredItems)
        assertEquals("sam", viewModel.state.value.query)

        viewModel.onEvent(OnQueryChanged("nothing"))
        assertEquals(emptyMap<HeaderItem, List<LocationInfo>>(), viewModel.state.value.filteredItems)
        assertEquals(initial.emptyStateText, viewModel.state.value.emptyStateText)
    }
}
