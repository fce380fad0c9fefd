/*
 * Reducer that copies a picked month/year and its display text into one charging history card,
 * leaving all other state fields as they were.
 */
package app.calmelio

import app.ui.cards.MonthYearPickerData
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState

// Kind 0 updates the fleet history card, any other kind the owner history card.
class ChargeHistoryCardReducer(
    private val pair: Pair<String, MonthYearPickerData>,
    private val kind: Int
) : (CylaTiaUiState) -> CylaTiaUiState {

    /**
     * pair.first becomes dateText and pair.second becomes datePickerData; the card's loading and
     * error flags are not touched.
     */
    override fun invoke(state: CylaTiaUiState) =
        when (kind) {
            0 -> state.copy(
                fleetChargingHistoryCard =
                state.fleetChargingHistoryCard.copy(
                    datePickerData = pair.second,
                    dateText = pair.first
                )
            )
            else -> state.copy(
                ownerChargingHistoryCard =
                state.ownerChargingHistoryCard.copy(
                    datePickerData = pair.second,
                    dateText = pair.first
                )
            )
        }
}
