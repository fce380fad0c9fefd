package com.melbevan.weldevex.feature.fleet.health.category.model

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import ui.UiEvent

sealed class AlveRioCategoryUiEvent : UiEvent {
    data class OnVisibleVinsListChange(val vins: List<String>) : AlveRioCategoryUiEvent()
    data class OnCategoryClick(val vehicleHealthSummary: VehicleHealthSummary) : AlveRioCategoryUiEvent()
    data class Navigate(val navigationEvent: NavigationEvent) : AlveRioCategoryUiEvent()
}
