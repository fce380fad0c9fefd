package app.coroutine2

import app.checklist.flow.DriverDataAdapter
import app.vehicles.VehiclesApi

class SuspendRunner(val holder: DriverDataAdapter) {
    /**
     * The cast throws ClassCastException when holder.delegate is not a VehiclesApi.
     */
    suspend fun run(): Any? =
        (holder.delegate as VehiclesApi).fetchVehicles()
}
