/*
 * Immutable screen state for a vehicle history view, holding two flags for which screen led here
 * and the list of items shown.
 */
package com.melbevan.weldevex.feature.association.vehiclehistory.model

import com.melbevan.weldevex.lib.model.association.BraleNiaInfo

data class VehicleHistoryUiState(
    val isComingFromSplash: Boolean,
    val isComingFromVehicleHealth: Boolean,
    val items: List<BraleNiaInfo>,
) {
    companion object {
        /**
         * Both flags start false and the list is empty; because every field is a val, later values
         * come from copy().
         */
        fun initial(): VehicleHistoryUiState {
            return VehicleHistoryUiState(
                isComingFromSplash = false,
                isComingFromVehicleHealth = false,
                items = emptyList()
            )
        }
    }
}
