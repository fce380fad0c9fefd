package repository

import com.melbevan.weldevex.lib.model.ResultType

/** Loads the data of the productivity screen. */
interface ProductivityRepository {
    /** Loads the productivity data of the vehicle with [vin]; an empty [vin] means the driver's assigned vehicle. */
    suspend fun loadProductivity(vin: String): ResultType<Unit>
}
