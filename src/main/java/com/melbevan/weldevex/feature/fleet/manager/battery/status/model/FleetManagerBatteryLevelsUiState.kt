/*
 * Immutable UiState holding subtitle text, electric vehicle rows, a sorting menu and optional
 * filter chips.
 */
package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

import app.resources.StringResources
import ui.UiState

data class FleetManagerBatteryLevelsUiState(
    val subtitle: String,
    val electricVehicles: List<ElectricVehicleData>,
    val sortingMenu: SortingMenu,
    val filterChips: Set<ChipData>?
) : UiState {
    companion object {
        /**
         * Empty starting state: the sort menu is titled sort_by with no entries, and chips are an
         * empty set, not null.
         */
        fun initial() = FleetManagerBatteryLevelsUiState(
            subtitle = "",
            electricVehicles = emptyList(),
            sortingMenu = SortingMenu(StringResources.sort_by, mapOf()),
            filterChips = setOf()
        )
    }
}
