package com.melbevan.weldevex.feature.home.charging.model.state

import com.melbevan.weldevex.feature.home.charging.model.ChargeHistoryCardData
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * The two pages of the fleet chargers screen: the fleet's home chargers and the owner's own
 * charger.
 */
sealed class FleetChargerTab {

    data class HomeChargersTab(
        val fleetChargingHistoryCard: ChargeHistoryCardData,
        val fleetChargers: List<CylaTiaDetailsItem>,
        val isLoading: Boolean
    ) : FleetChargerTab() {
        val fleetHomeChargers: List<CylaTiaDetailsItem> get() = fleetChargers
    }

    data class MyChargerTab(
        val ownerChargerNameTitle: String,
        val ownerChargerDetailsItem: CylaTiaDetailsItem,
        val ownerChargingHistoryCard: ChargeHistoryCardData,
        val isLoading: Boolean,
        val errorState: ErrorState
    ) : FleetChargerTab()
}
