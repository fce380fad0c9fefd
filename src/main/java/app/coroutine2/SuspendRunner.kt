/*
 * Suspend function object that fetches vehicles through the adapter's delegate.
 */
package app.coroutine2

import app.checklist.flow.DriverDataAdapter
import app.vehicles.VehiclesApi
import com.weldevex.feature.browse.vehicles.base.model.BrowseVehiclesResponse
import retrofit2.Response

class SuspendRunner(val holder: DriverDataAdapter) : suspend () -> Response<BrowseVehiclesResponse> {
    /**
     * The delegate must be a VehiclesApi; any other type throws ClassCastException when invoked.
     */
    override suspend fun invoke(): Response<BrowseVehiclesResponse> =
        (holder.delegate as VehiclesApi).fetchVehicles()
}
