/*
 * Immutable screen state for fleet manager issues: load and error flags, reminder sub-state,
 * issues grouped by health category and an optional health summary.
 */
package com.melbevan.weldevex.feature.fleet.manager.issues.model

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import state.UiState

/**
 * All fields are read-only, so an updated state is a new instance, usually made with copy().
 */
data class FleetManagerIssuesUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val issueReminders: FleetManagerIssueRemindersUiState,
    val issues: Map<VehicleHealthCategory, List<VehicleIssue>>,
    val vehicleHealthSummary: VehicleHealthSummary?,
    val isVehicleNotFoundError: Boolean,
) : UiState {

    companion object {

        /**
         * Starting state with no issues and a null summary, shown before any load begins.
         */
        fun initial() = FleetManagerIssuesUiState(
            isLoading = false,
            isError = false,
            issueReminders = FleetManagerIssueRemindersUiState.initial(),
            issues = mapOf(),
            vehicleHealthSummary = null,
            isVehicleNotFoundError = false,
        )
    }
}
