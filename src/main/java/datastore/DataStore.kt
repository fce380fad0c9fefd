package datastore

import com.melbevan.weldevex.lib.model.user.Vehicle
import javax.inject.Inject

/** The user's vehicles as last loaded, and the one they picked. */
interface DataStore {
    var selected: Vehicle?

    /** Readies the store before its first read. */
    suspend fun init()

    fun getVehicles(): List<Vehicle>

    fun saveVehicles(vehicles: List<Vehicle>)
}

/** Holds the vehicles in memory for as long as the process lives. */
class DataStoreImpl @Inject constructor() : DataStore {

    @Volatile
    private var vehicles: List<Vehicle> = emptyList()

    @Volatile
    override var selected: Vehicle? = null

    /** The in-memory store needs no setup. */
    override suspend fun init() {
    }

    override fun getVehicles(): List<Vehicle> = vehicles

    override fun saveVehicles(vehicles: List<Vehicle>) {
        this.vehicles = vehicles
    }
}
