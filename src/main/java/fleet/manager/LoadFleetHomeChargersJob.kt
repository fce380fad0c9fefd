package fleet.manager

import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType

suspend fun FleetManagerOverviewViewModel.loadFleetHomeChargers() {
    // Energy delivered is fetched for FLEET home chargers, and the result goes to
    // handleHomeChargersResponse.
    getHomeChargersUseCase.fetchEnergyDelivered(
        CalmeLioType.FLEET
    ).let(::handleHomeChargersResponse)
}
