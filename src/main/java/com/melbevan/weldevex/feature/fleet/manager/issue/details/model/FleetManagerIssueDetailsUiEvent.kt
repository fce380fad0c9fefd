/*
 * Sealed set of UI actions: a navigation request wrapping a NavigationEvent, or an image tap
 * carrying the selected image's index.
 */
package com.melbevan.weldevex.feature.fleet.manager.issue.details.model

import ui.UiAction

sealed class FleetManagerIssueDetailsUiEvent : UiAction {
    data class Navigate(val navigationEvent: NavigationEvent) : FleetManagerIssueDetailsUiEvent()
    data class OnImageClick(val selectedIndex: Int) : FleetManagerIssueDetailsUiEvent()
}
