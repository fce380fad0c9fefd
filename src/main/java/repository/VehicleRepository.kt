package repository

import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.user.Vehicle
import com.weldevex.feature.user.browse.vehicles.model.BrowseVehiclesResponse
import datastore.DataStore
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET
import vehicle2.VehicleDetailsFetcher

/** The user's fleet vehicles as the browse vehicles screen loads them. */
interface BrowseVehiclesApi {
    @GET("user/fleet/vehicles")
    suspend fun getVehicles(): Response<BrowseVehiclesResponse>
}

/** Loads the user's fleet vehicles into a [DataStore], and the details of the vehicle saved on the device. */
class VehicleRepository @Inject constructor(
    private val api: BrowseVehiclesApi,
    private val vehicleDetailsFetcher: VehicleDetailsFetcher,
) {

    /** The saved vehicle's details, or null when none are saved. */
    suspend fun load(): VehicleDetails? = vehicleDetailsFetcher.fetchVehicleDetails()

    /** Throws on a failed call; a missing name, model or make is stored empty and a missing year as 0. */
    suspend fun loadVehiclesData(store: DataStore) {
        val response = api.getVehicles()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        val vehicles = response.body()?.vehicles.orEmpty().map {
            Vehicle(it.vin, it.vehicleId, it.name.orEmpty(), it.model.orEmpty(), it.make.orEmpty(), it.year ?: 0)
        }
        store.saveVehicles(vehicles)
    }
}
