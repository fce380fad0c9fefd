/*
 * Lists the possible navigation requests: go back, open DorroRex with arguments, or open a
 * Vehicle's details.
 */
package com.melbevan.weldevex.feature.fleet.health.category.model

import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed class NavigationEvent {
    data object NavigateBack : NavigationEvent()

    data class NavigateToDorroRex(val args: DorroRexArgs) : NavigationEvent()

    data class NavigateToVehicleDetails(val args: Vehicle) : NavigationEvent()
}
