package fleet.association

import association.network.AssociationApi
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.network.response.AssociatedDriverResponse
import com.melbevan.weldevex.lib.network.response.AssociationDriverResponse
import com.melbevan.weldevex.lib.network.response.UnassociatedDriversResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AssociationRepository
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class AssociationFetchersTest {

    private val calls = mutableListOf<String>()

    private val api = object : AssociationApi {
        override suspend fun fetchUnassociatedDrivers() = Response.success(
            UnassociatedDriversResponse(listOf(AssociationDriverResponse("c1", "d1", null, "FREE")))
        )

        override suspend fun associateDriver(vehicleId: String, driverId: String): Response<AssociatedDriverResponse> {
            calls += "associate $vehicleId $driverId"
            return Response.success(AssociatedDriverResponse("ref-1"))
        }

        override suspend fun removeAssociation(driverId: String): Response<AssociatedDriverResponse> {
            calls += "remove $driverId"
            return Response.success(AssociatedDriverResponse(null))
        }
    }

    private val repository = AssociationRepository(api)

    @Test
    fun driversAreListedAssignedAndRemovedThroughTheApi() = runBlocking {
        assertEquals(
            ResultType.Success(listOf(AssociationDriver("c1", "d1", "", "FREE"))),
            UnassociatedDriversFetcher(repository).fetchUnassociatedDrivers()
        )
        assertEquals(ResultType.Success("ref-1"), AssociatedDriversFetcher(repository).fetchAssociatedDrivers("v9", "d1"))
        assertEquals(ResultType.Success(""), AssociationFetcher(repository).fetchAssociation("d1"))
        assertEquals(listOf("associate v9 d1", "remove d1"), calls)
    }
}
