package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.CylaTiaEnergyDelivered
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState

// Kind 0 updates the fleet history card, any other kind the owner history card.
class ChargeHistoryReducer(
    private val delivered: CylaTiaEnergyDelivered,
    private val kind: Int
) : (CylaTiaUiState) -> CylaTiaUiState {

    /**
     * Both branches end the card's and the screen's loading and clear the error flag, even for
     * zero sessions.
     */
    override fun invoke(state: CylaTiaUiState) =
        when (kind) {
            // The download icon is enabled only for more than zero sessions, so 0 gives false;
            // energyDelivered is stored as its string form.
            0 -> state.copy(
                fleetChargingHistoryCard =
                state.fleetChargingHistoryCard.copy(
                    numberOfSessions = delivered.numberOfSessions,
                    energyDelivered = "${delivered.energyDelivered}",
                    isDownloadIconEnabled = delivered.numberOfSessions > 0,
                    isError = false,
                    isLoading = false
                ),
                isLoading = false
            )
            else -> state.copy(
                ownerChargingHistoryCard =
                state.ownerChargingHistoryCard.copy(
                    numberOfSessions = delivered.numberOfSessions,
                    energyDelivered = "${delivered.energyDelivered}",
                    isDownloadIconEnabled = delivered.numberOfSessions > 0,
                    isError = false,
                    isLoading = false
                ),
                isLoading = false
            )
        }
}
