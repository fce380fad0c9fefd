/*
 * Copies a snapshot of CylaTiaUiState into FleetChargersUiState. Fleet data goes to
 * homeChargersTab and owner data goes to myChargerTab. Loading and error values are copied into
 * more than one place.
 */
package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState

internal class FleetChargersStateMapper(
    private val homeState: CylaTiaUiState,
) : (FleetChargersUiState) -> FleetChargersUiState {
    /**
     * homeState.isLoading is copied to both tabs, and errorState to myChargerTab and the top
     * level. For example, a loading home state makes both tabs show loading, and all other fields
     * of currentState stay as they were.
     */
    override fun invoke(currentState: FleetChargersUiState) =
        currentState.copy(
            homeChargersTab =
                currentState.homeChargersTab.copy(
                    fleetChargingHistoryCard = homeState.fleetChargingHistoryCard,
                    fleetChargers = homeState.fleetHomeChargers,
                    isLoading = homeState.isLoading,
                ),
            myChargerTab =
                currentState.myChargerTab.copy(
                    isLoading = homeState.isLoading,
                    ownerChargerNameTitle = homeState.ownerChargerNameTitle,
                    ownerChargerDetailsItem = homeState.ownerChargerDetailsItem,
                    ownerChargingHistoryCard = homeState.ownerChargingHistoryCard,
                    errorState = homeState.errorState,
                ),
            isRefreshing = homeState.isRefreshing,
            errorState = homeState.errorState,
        )
}
