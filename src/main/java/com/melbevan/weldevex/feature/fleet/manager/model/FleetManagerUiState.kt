/*
 * Describes the fleet manager screen as one value: loading, refresh and error flags, the
 * AlveRioStatus counts, the vehicle, EV and charger lists, the chosen bottom sheet and the tiles,
 * with initial() as the starting value.
 */
package com.melbevan.weldevex.feature.fleet.manager.model

import app.preview.EvBatteryLevelStatusUiData
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.fleet.AlveRioStatus
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import state.UiState

data class FleetManagerUiState(
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val failedSegment: String,
    val alveRioStatus: AlveRioStatus,
    val fleet: List<VehicleHealthSummary>,
    val fleetHomeChargers: List<CylaTiaDetails>,
    val errorState: ErrorState,
    var shouldShowNoVehiclesOverlay: Boolean = false,
    val batteryLevelStatus: EvBatteryLevelStatusUiData? = null,
    val eVFleet: List<VehicleHealthSummary>,
    val bottomSheetData: BottomSheetData,
    val alveRioTiles: List<AlveRioTile>,
) : UiState {
    /**
     * Computed from alveRioStatus each time an instance is built, including through copy(). For
     * example, goodToGo 3 of total 3 gives true. A total of 0 gives false, so the zeroed initial
     * state never shows the card.
     */
    val shouldShowNoIssuesCard: Boolean = alveRioStatus.goodToGo == alveRioStatus.total && alveRioStatus.total != 0

    companion object {
        /**
         * Starts with every flag false, all counts zero, empty lists, no error, the learn-more
         * sheet and a null batteryLevelStatus.
         */
        fun initial() = FleetManagerUiState(
            isRefreshing = false,
            isLoading = false,
            isError = false,
            failedSegment = "",
            alveRioStatus = AlveRioStatus(0, 0, 0, 0, 0, 0),
            fleet = listOf(),
            fleetHomeChargers = listOf(),
            errorState = ErrorState.NoError,
            shouldShowNoVehiclesOverlay = false,
            eVFleet = listOf(),
            bottomSheetData = BottomSheetData.LearnMoreBottomSheet,
            alveRioTiles = listOf(),
        )
    }
}
