package com.melbevan.weldevex.feature.fleet.manager.model

import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import ui.UiEvent

sealed class FleetManagerUiEvent : UiEvent {
    data object FetchVehicleHealthStatus : FleetManagerUiEvent()
    data object Refresh : FleetManagerUiEvent()
    data class Navigate(val navigationEvent: NavigationEvent) : FleetManagerUiEvent()
    data class OnEvThresholdTypeChange(val evThresholdType: EvThresholdType) : FleetManagerUiEvent()
    data class OnEvThresholdValueChange(val thresholdValue: Int) : FleetManagerUiEvent()
    data object ShowLearnMoreBottomSheet : FleetManagerUiEvent()
    data object ShowEvThresholdOptionsBottomSheet : FleetManagerUiEvent()
    data object HideBottomSheet : FleetManagerUiEvent()
    data object OnSaveThresholdData : FleetManagerUiEvent()
    data object OnBatteryLevelsStatusClicked : FleetManagerUiEvent()
    data object OnNoIssuesCardClicked : FleetManagerUiEvent()
}
