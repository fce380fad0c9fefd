/*
 * Builds one "report issue" list item whose state starts as loading with empty text and becomes
 * content once the open-issue count arrives from the checklist repository. The count sets the
 * supporting text, the badge and the click handler. A click goes to one of two destinations,
 * depending on whether any issues are open. Each click sends a route to the app navigator when
 * compose navigation is enabled, and always sets a one-time event. showLoading can move the
 * current state back to loading.
 */
package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import app.vehicle.actions.NavigateToEvmeTec
import app.vehicle.actions.NavigateToStandaloneIssueCategory
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.config4.ConfigProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.listitem.ListItemStandardData
import app.livedata.SingleEventLiveData
import app.resources8.ReportIssuesMapper
import app.resources8.ResourceRepositoryImpl
import app.navigation5.AppNavigator
import app.vehicle.report.NavigationArgsProvider
import app.resources.Drawables
import app.resources.StringResources
import app.injection.ChecklistRepositoryWrapper

class VehicleReportIssueItemViewModel
    constructor(
        internal val fetchOpenIssuesCountUseCase: ChecklistRepositoryWrapper,
        internal val reportIssuesMapper: ReportIssuesMapper,
        private val configProvider: ConfigProvider,
        private val appNavigator: AppNavigator,
    ) : ViewModel() {
        // Holds the navigation action set by onReportIssuesClicked, exposed read-only through
        // event.
        private val _event = SingleEventLiveData<c_2>()
        // The initial loading value carries an empty headline with no badge or divider, so
        // observers get a placeholder before any fetch finishes.
        internal val _uiState =
            MutableStateFlow<UiState<ListItemStandardData, ErrorState>?>(
                UiState.Loading(ListItemStandardData(headlineText = "", showBadge = false, showDivider = false)),
            )

        val event: LiveData<c_2>
            get() = _event
        val uiState: StateFlow<UiState<ListItemStandardData, ErrorState>?>
            get() = _uiState

        // The block is evaluated only when compose navigation is enabled, and its result is cast
        // to String and used as the route.
        private fun navigateTo(navigationBlock: () -> Any?) {
            if (configProvider.isComposeNavigationEnabled()) {
                appNavigator.navigateTo(navigationBlock() as String)
            }
        }

        private fun updateReportIssueItem(openIssuesCount: ChecklistOpenIssues) {
            _uiState.update {
                val openIssueCount = openIssuesCount.openIssueCount
                // Texts come from the resource provider held by the mapper implementation
                val resourceProvider = (reportIssuesMapper as ResourceRepositoryImpl).resourceProvider
                // The count picks the text and is also passed as the format argument. For 0 the
                // item shows the no-issues text and no badge. For 1 it shows the singular text
                // with badge 1. For 3 it shows the plural text formatted with 3 and badge 3.
                UiState.Content(
                    ListItemStandardData(
                        headlineText = resourceProvider.getString(StringResources.report_issue),
                        supportingText = resourceProvider.getString(
                            when (openIssueCount) {
                                0 -> StringResources.currently_no_issues_reported
                                1 -> StringResources.one_issue_reported
                                else -> StringResources.value_issues_reported
                            },
                            openIssueCount,
                        ),
                        leadingIcon = Drawables.ic_warning,
                        showBadge = openIssueCount > 0,
                        badgeNumber = openIssueCount,
                        actionIcon = Drawables.ic_caret_right_primary,
                        showDivider = false,
                        onClick = { onReportIssuesClicked(openIssuesCount.openIssueCount > 0) },
                    ),
                )
            }
        }

        // Only a Success result changes the state. Any other result keeps the current state, such
        // as the initial loading placeholder. vehicleId is not passed to the fetch.
        fun fetchOpenIssuesCount(vehicleId: String) {
            viewModelScope.launch {
                val result = fetchOpenIssuesCountUseCase.checklistRepository.fetchOpenIssues()
                if (result is ResultType.Success) updateReportIssueItem(result.data)
            }
        }

        // The argument comes from the count captured in onClick, so true means at least one issue
        // is open. Navigation runs before the event is set.
        fun onReportIssuesClicked(showBadge: Boolean) {
            if (showBadge) {
                navigateTo(NavigationArgsProvider.SCREEN_VALUE)
                _event.value = NavigateToEvmeTec.INSTANCE
            } else {
                navigateTo(NavigationArgsProvider.NAVIGATE_STANDALONE_ISSUE)
                _event.value = NavigateToStandaloneIssueCategory.INSTANCE
            }
        }

        fun showLoading() {
            // A null state stays null. Otherwise, the state's own showLoading result replaces it.
            _uiState.update { uiState -> uiState?.showLoading() }
        }
    }
