/*
 * Defines the closed set of user actions the fleet manager issues screen emits as UiAction values:
 * reload, navigation, and opening vehicle or issue details.
 */
package com.melbevan.weldevex.feature.fleet.manager.issues.model

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import action.UiAction

sealed class FleetManagerIssuesUiEvent : UiAction {
    data object OnReloadClicked : FleetManagerIssuesUiEvent()
    data class Navigate(val navigationEvent: NavigationEvent) : FleetManagerIssuesUiEvent()
    /**
     * The summary is nullable, so any handler of this event must accept a click that carries no
     * vehicle data.
     */
    data class OnVehicleDetailsClicked(val vehicleHealthSummary: VehicleHealthSummary?) :
        FleetManagerIssuesUiEvent()
    data class OnIssueDetailsClick(val fleetIssueDetailsArgs: FleetIssueDetailsArgs): FleetManagerIssuesUiEvent()
}
