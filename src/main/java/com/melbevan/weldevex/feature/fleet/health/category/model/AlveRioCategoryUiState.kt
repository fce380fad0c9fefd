/*
 * Holds the immutable screen state for a vehicle health category view and plugs it into the
 * UiState type. A companion factory supplies the starting value, with every list empty and a
 * placeholder vehicle summary.
 */
package com.melbevan.weldevex.feature.fleet.health.category.model

import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import ui.UiState

/**
 * As a data class, updates are made with copy and equality compares all eight fields, so one
 * changed value gives a distinct state.
 */
public data class AlveRioCategoryUiState(
    val isLoading: Boolean,
    val selectedVehiclesList: List<VehicleHealthSummary>,
    val shouldShowAllGoodOverlay: Boolean,
    val allGoodOverlayText: String,
    val issueReminders: List<IssueReminderDetails>,
    val vehicleHealthSummary: VehicleHealthSummary,
    val selectedVehicleHealthCategory: VehicleHealthCategory,
    val failedImageVINs: List<String>
) : UiState {
    public companion object {
        /**
         * Returns a state that is not loading, with no overlay and empty lists. Its summary is
         * built from blank text, EmptyVehicleImage and GOOD_TO_GO, so the non-null summary field
         * always has a value. The selected category also starts at GOOD_TO_GO.
         */
        public fun initial(): AlveRioCategoryUiState =
            AlveRioCategoryUiState(
                isLoading = false,
                selectedVehiclesList = emptyList(),
                shouldShowAllGoodOverlay = false,
                allGoodOverlayText = "",
                issueReminders = emptyList(),
                vehicleHealthSummary = VehicleHealthSummary(
                    name = "",
                    modelYear = "",
                    vin = "",
                    manufacturer = "",
                    model = "",
                    healthCategory = VehicleHealthCategory.GOOD_TO_GO,
                    issues = emptyList(),
                    vehicleImage = EmptyVehicleImage,
                    segmentId = "",
                    fuelType = ""
                ),
                selectedVehicleHealthCategory = VehicleHealthCategory.GOOD_TO_GO,
                failedImageVINs = emptyList()
            )
    }
}
