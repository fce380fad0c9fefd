/*
 * Closed set of navigation requests, each case carrying the data its destination needs, so an
 * exhaustive when must handle all three.
 */
package com.melbevan.weldevex.feature.fleet.manager.issues.model

import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

sealed class NavigationEvent {
    /**
     * Carries no payload, so a single data object is enough and any two instances compare equal.
     */
    data object NavigateBack : NavigationEvent()
    data class NavigateToFleetIssueDetails(val args: FleetIssueDetailsArgs) : NavigationEvent()
    data class NavigateToVehicleDetails(val args: Vehicle) : NavigationEvent()
}
