/*
 * Models the three states of the vehicle health list: loading, loaded with its list item data, or
 * failed.
 */
package com.melbevan.weldevex.feature.vehicle.details.model.uiState

import app.listitem.ListItemStandardData

sealed class VehicleHealthItemsUiState {
    data object Loading : VehicleHealthItemsUiState()
    data class Content(val data: List<ListItemStandardData>) : VehicleHealthItemsUiState()
    data object Error : VehicleHealthItemsUiState()
}
