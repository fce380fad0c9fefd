/*
 * Fetches energy delivered for FLEET-type home chargers and passes the result to
 * handleHomeChargersResponse.
 */
package fleet.manager

import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.lib.model.ResultType

suspend fun FleetManagerOverviewViewModel.loadFleetHomeChargers() {
    getHomeChargersUseCase.fetchEnergyDelivered(
        CalmeLioType.FLEET
    ).let {
        // Only the ResultType itself is checked at runtime; erasure leaves the list element type
        // unchecked, so a mismatch shows up only where elements are read.
        @Suppress("UNCHECKED_CAST")
        handleHomeChargersResponse(it as ResultType<List<CylaTiaDetails>>)
    }
}
