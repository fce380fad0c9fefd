/*
 * Holds six fixed transforms of CylaTiaUiState, exposed as companion singletons. Each one returns
 * a copy of the state it is given. The integer passed at construction picks which fields change.
 */
package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * The constructor is private, so type only takes the values 0 to 5 set in the companion. The else
 * branch therefore handles only 5.
 */
internal class CylaTiaStateReducer private constructor(
    private val type: Int,
) : (CylaTiaUiState) -> CylaTiaUiState {
    override fun invoke(state: CylaTiaUiState): CylaTiaUiState =
        when (type) {
            // Clears the error, leaving loading flags unchanged.
            0 -> state.copy(
                errorState = ErrorState.NoError,
            )
            1 -> state.copy(
                isLoading = true,
            )
            // Puts the fleet card into loading and clears its error and download-icon flags. It
            // also turns off the screen-wide loading and refreshing flags, so only the card shows
            // progress.
            2 -> state.copy(
                fleetChargingHistoryCard =
                    state.fleetChargingHistoryCard.copy(
                        isDownloadIconLoading = false,
                        isError = false,
                        isLoading = true,
                    ),
                isLoading = false,
                isRefreshing = false,
            )
            // Sets the fleet card's error flag and stops its download icon, keeping the card's
            // isLoading value as it was.
            3 -> state.copy(
                fleetChargingHistoryCard =
                    state.fleetChargingHistoryCard.copy(isDownloadIconLoading = false, isError = true),
            )
            // Same as case 2 but for the owner card; the fleet card is left unchanged.
            4 -> state.copy(
                ownerChargingHistoryCard =
                    state.ownerChargingHistoryCard.copy(
                        isDownloadIconLoading = false,
                        isError = false,
                        isLoading = true,
                    ),
                isLoading = false,
                isRefreshing = false,
            )
            else -> state.copy(
                ownerChargingHistoryCard =
                    state.ownerChargingHistoryCard.copy(isDownloadIconLoading = false, isError = true),
            )
        }

    companion object {
        val resetState = CylaTiaStateReducer(0)
        val showLoading = CylaTiaStateReducer(1)
        val hideFleetHistory = CylaTiaStateReducer(2)
        val showFleetHistory = CylaTiaStateReducer(3)
        val hideOwnerHistory = CylaTiaStateReducer(4)
        val showOwnerHistory = CylaTiaStateReducer(5)
    }
}
