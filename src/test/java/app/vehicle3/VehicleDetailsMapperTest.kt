package app.vehicle3

import app.notify.TimeProvider
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.network.response.VehicleDetailsResponse
import com.melbevan.weldevex.lib.network.response.VehicleImageResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class VehicleDetailsMapperTest {
    private val mapper = VehicleDetailsMapper(TimeProvider(0), 0)

    private fun response(
        vin: String? = "VIN1",
        subscriptionTypes: List<String>? = null,
        image: VehicleImageResponse? = null,
    ) = VehicleDetailsResponse("AB12", vin, "id-1", "Van", "Transit", "2022", null, null, image, subscriptionTypes)

    @Test
    fun missingFieldsGetDefaultsAndFtWinsOverFte() {
        val details = mapper.map(response(vin = null, subscriptionTypes = listOf("FTE", "FT")))
        assertEquals("", details.vin)
        assertFalse(details.vehicleChecklistCompleted)
        assertEquals(0, details.unresolvedIssueCount)
        assertNull(details.vehicleImage)
        assertEquals(SubscriptionType.FT, details.subscriptionType)
        assertEquals("id-1", details.vehicleId)
    }

    @Test
    fun imageIsCopiedAndUnknownSubscriptionGivesNull() {
        val details = mapper.map(response(subscriptionTypes = listOf("X"), image = VehicleImageResponse("u", "t", "a")))
        assertEquals("u", details.vehicleImage?.url)
        assertEquals("a", details.vehicleImage?.applicationId)
        assertNull(details.subscriptionType)
        assertEquals(SubscriptionType.FTE, mapper.map(response(subscriptionTypes = listOf("FTE"))).subscriptionType)
    }
}
