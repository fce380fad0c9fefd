/*
 * Holds the immutable state of a charging screen: owner charger title and details, owner and fleet
 * charge-history cards, fleet home chargers, share-sheet file and authority, and refresh, loading
 * and error flags. The companion's initial() builds the starting value, and both history cards
 * come from one private builder, so they start out equal.
 */
package com.melbevan.weldevex.feature.home.charging.model.state

import app.ui.cards.MonthYearPickerData
import com.melbevan.weldevex.feature.home.charging.model.ChargeHistoryCardData
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsUiType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.UiState
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * isFlagSet defaults to false, so initial() leaves it out.
 */
data class CylaTiaUiState(
    val ownerChargerNameTitle: String,
    val ownerChargerDetailsItem: CylaTiaDetailsItem,
    val ownerChargingHistoryCard: ChargeHistoryCardData,
    val fleetChargingHistoryCard: ChargeHistoryCardData,
    val fleetHomeChargers: List<CylaTiaDetailsItem>,

    val isRefreshing: Boolean,

    val shareSheetIntentFile: String?,
    val shareSheetAuthority: String?,
    val isLoading: Boolean,
    val errorState: ErrorState,
    val isFlagSet: Boolean = false
) : UiState {
    companion object {
        /**
         * Each call builds a new card whose picker starts at February 2024, lists all twelve
         * months by their full default-locale names, and offers the years 2022 to 2024 paired with
         * their text. The arguments after the picker are positional and must follow the
         * ChargeHistoryCardData constructor order.
         */
        private fun chargeHistoryCardData(): ChargeHistoryCardData = ChargeHistoryCardData(
            MonthYearPickerData(
                Pair(Month.FEBRUARY, 2024),
                Month.entries.map { it to it.getDisplayName(TextStyle.FULL, Locale.getDefault()) },
                listOf(2022, 2023, 2024).map { it to it.toString() }
            ),
            "",
            0,
            "",
            false,
            false,
            true,
            false
        )


        /**
         * Starts with isLoading true and NoError, empty strings and lists, null share fields, and
         * owner details set to Available with an empty string.
         */
        fun initial(): CylaTiaUiState = CylaTiaUiState(
            ownerChargerNameTitle = "",
            ownerChargerDetailsItem = CylaTiaDetailsItem(CylaTiaDetailsUiType.Available(""), null),
            ownerChargingHistoryCard = chargeHistoryCardData(),
            fleetChargingHistoryCard = chargeHistoryCardData(),
            fleetHomeChargers = emptyList(),
            isRefreshing = false,
            shareSheetIntentFile = null,
            shareSheetAuthority = null,
            isLoading = true,
            errorState = ErrorState.NoError
        )
    }
}
