package vehicle

import app.vehicle3.VehicleDetailsMapper
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.weldevex.feature.browse.vehicles.base.model.BrowseVehiclesResponse

/**
 * A mapping step of the vehicle repository's result, chosen by [kind]; 15 maps the fleet the
 * network returned with the repository's mapper.
 */
class FleetResponseMapping(
    private val owner: VehicleRepository,
    private val kind: Int
) : (BrowseVehiclesResponse) -> List<Vehicle> {

    override fun invoke(response: BrowseVehiclesResponse): List<Vehicle> = when (kind) {
        15 -> owner.mapper.map(response)
        else -> throw IllegalStateException("Unknown mapping kind: $kind")
    }
}

/**
 * The fleet list role of the mapper: one vehicle per entry, a missing list giving none. Missing
 * name, model and year become empty strings; FT is checked before FTE, as for vehicle details.
 */
fun VehicleDetailsMapper.map(response: BrowseVehiclesResponse): List<Vehicle> =
    response.vehicles.orEmpty().map {
        val subscriptionType = when {
            it.subscriptionTypes?.contains("FT") == true -> SubscriptionType.FT
            it.subscriptionTypes?.contains("FTE") == true -> SubscriptionType.FTE
            else -> null
        }
        Vehicle(
            it.vin,
            it.id,
            it.name.orEmpty(),
            it.model.orEmpty(),
            it.year?.toString().orEmpty(),
            it.segmentId,
            subscriptionType,
        )
    }
