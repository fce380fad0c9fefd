package app.logbook

import app.logbook.state.LogBookScreenUiState
import app.map.vehiclelocation.MultipleVehicleLocationUiState as ScreenUiState
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState

// Sets [enabled] on a flag of the state type that [mode] selects.
class ChargeHistoryUpdate(val enabled: Boolean, val mode: Int) : (Any?) -> Any? {
    /**
     * The cast must match mode: 0 needs LogBookScreenUiState, 1 and 2 CylaTiaUiState, anything
     * else ScreenUiState; a mismatch throws ClassCastException.
     */
    override fun invoke(state: Any?): Any? = when (mode) {
        0 -> (state as LogBookScreenUiState).copy(isLoadingMore = enabled)
        1 -> (state as CylaTiaUiState).copy(ownerChargingHistoryCard = state.ownerChargingHistoryCard.copy(isDownloadIconEnabled = enabled))
        2 -> (state as CylaTiaUiState).copy(fleetChargingHistoryCard = state.fleetChargingHistoryCard.copy(isDownloadIconEnabled = enabled))
        else -> (state as ScreenUiState).copy(isClusteringEnabled = enabled)
    }
}
