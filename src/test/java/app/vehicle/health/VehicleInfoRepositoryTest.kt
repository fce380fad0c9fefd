package app.vehicle.health

import app.analytics3.ProductAnalytics
import app.checklist.flow.DriverDataAdapter
import app.messages.mapping.VehicleHealthItemMapper
import app.notify.TimeProvider
import app.remote.RemoteCommandAnalytics2
import app.telemetry.bridge.Logger2
import app.vehicle3.VehicleDetailsMapper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.network.response.AssociationDriverResponse
import com.melbevan.weldevex.lib.network.response.VehicleHealthResponse
import com.melbevan.weldevex.lib.network.response.VehicleImageResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceProvider
import retrofit2.Response
import services.VehicleDetailsService

@RunWith(RobolectricTestRunner::class)
class VehicleInfoRepositoryTest {
    private val requested = mutableListOf<String>()
    private val service = object : VehicleDetailsService {
        override suspend fun fetchDriverInfo(vin: String): Response<AssociationDriverResponse> {
            requested.add(vin)
            return Response.success(AssociationDriverResponse("c1", null, "Sam", "ASSOCIATED"))
        }

        override suspend fun fetchVehicleHealth(vin: String): Response<VehicleHealthResponse> =
            throw UnsupportedOperationException()

        override suspend fun fetchVehicleImage(vin: String): Response<VehicleImageResponse> {
            requested.add(vin)
            return Response.success(VehicleImageResponse("https://img/1", "token", "app"))
        }
    }
    private val analytics = object : ProductAnalytics {
        override fun trackEvent(eventName: String?, properties: Map<String, Any?>?) {}
        override fun setUserProperties(userProperties: Map<String, Any?>) {}
    }

    private fun repository() = VehicleInfoRepository(
        VehicleDetailsMapper(TimeProvider(0), 0),
        VehicleHealthItemMapper(ResourceProvider(RuntimeEnvironment.getApplication()), 1),
        DriverDataAdapter(),
        Logger2(service as Any?),
        RemoteCommandAnalytics2(analytics)
    )

    @Test
    fun imageAndDriverAreReadForTheGivenVin() = runBlocking {
        val repository = repository()

        val image = (repository.getVehicleImage("VIN1") as ResultType.Success<VehicleImage>).data
        assertEquals(listOf("https://img/1", "token", "app"), listOf(image.url, image.accessToken, image.applicationId))
        // A missing driver id becomes an empty string.
        assertEquals(ResultType.Success(Pair("Sam", "")), repository.getDriverInfo("VIN2"))
        assertEquals(listOf("VIN1", "VIN2"), requested)
    }
}
