package repository

import com.melbevan.weldevex.lib.model.user.Vehicle
import app.vehicles.VehiclesApi
import datastore.DataStore
import javax.inject.Inject
import retrofit2.HttpException

/** Loads the user's fleet vehicles into a [DataStore]. */
class VehicleRepository @Inject constructor(private val api: VehiclesApi) {

    /** Throws on a failed call; a missing name, model or make is stored empty and a missing year as 0. */
    suspend fun loadVehiclesData(store: DataStore) {
        val response = api.fetchVehicles()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        val vehicles = response.body()?.vehicles.orEmpty().map {
            Vehicle(it.vin, it.id, it.name.orEmpty(), it.model.orEmpty(), it.make.orEmpty(), it.year ?: 0)
        }
        store.saveVehicles(vehicles)
    }

    /** Reads the vehicle details saved on the device. */
    @Inject
    lateinit var vehicleDetailsFetcher: vehicle2.VehicleDetailsFetcher

    /** The saved vehicle's details, or null when none are saved. */
    suspend fun load(): com.melbevan.weldevex.lib.model.association.VehicleDetails? =
        vehicleDetailsFetcher.fetchVehicleDetails()
}
