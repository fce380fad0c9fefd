package com.melbevan.weldevex.feature.home.charging.model.state

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.UiState

/**
 * State of the fleet chargers screen. Each tab keeps its own loading state; errorState here drives
 * the screen's error overlay. navigationBarTitle and vehicleVin hold the downloaded report's path
 * and its file provider's authority (the share callback sets them, the share sheet's end clears
 * them), which the share sheet reads as shareSheetIntentFile and shareSheetAuthority.
 */
data class FleetChargersUiState(
    val homeChargersTab: FleetChargerTab.HomeChargersTab,
    val myChargerTab: FleetChargerTab.MyChargerTab,
    val isRefreshing: Boolean,
    val navigationBarTitle: String?,
    val vehicleVin: String?,
    val errorState: ErrorState
) : UiState {
    val shareSheetIntentFile: String? get() = navigationBarTitle
    val shareSheetAuthority: String? get() = vehicleVin
}
