/*
 * Sealed UI actions: a click carrying the chosen vehicle's data, or a request wrapping a
 * navigation event.
 */
package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

import ui.UiAction

/**
 * Being sealed lets a when over these events check both cases exhaustively.
 */
sealed class FleetManagerBatteryLevelsUiEvent : UiAction {

    data class OnItemClicked(
        val vehicle: ElectricVehicleData
    ) : FleetManagerBatteryLevelsUiEvent()
    data class Navigate(
        val navigationEvent: NavigationEvent
    ) : FleetManagerBatteryLevelsUiEvent()
}
