package com.melbevan.weldevex.feature.home.charging.model.state

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.UiState

/**
 * State of the fleet chargers screen. Each tab keeps its own loading state; errorState here drives
 * the screen's error overlay. navigationBarTitle and vehicleVin are set while a charger's details
 * are open and cleared afterwards.
 */
data class FleetChargersUiState(
    val homeChargersTab: FleetChargerTab.HomeChargersTab,
    val myChargerTab: FleetChargerTab.MyChargerTab,
    val isRefreshing: Boolean,
    val shareSheetIntentFile: String?,
    val shareSheetAuthority: String?,
    val navigationBarTitle: String?,
    val vehicleVin: String?,
    val errorState: ErrorState
) : UiState
