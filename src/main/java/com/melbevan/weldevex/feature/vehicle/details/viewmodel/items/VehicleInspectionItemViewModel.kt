/*
 * Drives one inspection list item on a vehicle details screen and exposes its state as a nullable
 * StateFlow, where null means the item is hidden. initialise checks the subscription, the config
 * flag and the fleet-manager role first. When all pass, it asks for the checklist status: a
 * completed checklist maps straight to a completed item, while an incomplete or unsuccessful
 * status falls through to fetching the open issues count. Clicking a mapped item emits a
 * navigation event and, under compose navigation, also routes through the app navigator.
 * showLoading sets a placeholder using the same gating rules.
 */
package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.ChecklistRepositoryHolder
import app.injection.ChecklistRepositoryWrapper
import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import app.config4.ConfigProvider
import app.vehicle.actions.NavigateToChecklist
import extensions.buildRoute
import extensions.invoke
import app.util.navigate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.listitem.ListItemStandardData
import app.livedata.SingleEventLiveData
import app.resources6.UiMapper
import app.navigation5.AppNavigator
import navigation.ChecklistDestination
import app.vehicle.VehicleChecklistSync

class VehicleInspectionItemViewModel(
    internal val fleetManagerChangeVehicleUseCase: VehicleChecklistSync,
    private val fetchOpenIssuesCountUseCase: ChecklistRepositoryWrapper,
    internal val getChecklistStatusUseCase: ChecklistRepositoryHolder,
    internal val uiMapper: UiMapper,
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
) : ViewModel() {

    private val _event = SingleEventLiveData<c_2>()
    /**
     * Starts as null, so nothing is shown until showLoading or initialise sets a state.
     */
    internal val _uiState = MutableStateFlow<UiState<ListItemStandardData, ErrorState>?>(null)

    fun getEvent(): LiveData<c_2> = _event

    fun getUiState(): StateFlow<UiState<ListItemStandardData, ErrorState>?> = _uiState

    fun changeVehicleInDatabase(
        previousVehicle: Vehicle?,
        newVehicle: Vehicle
    ) {
        // Runs in viewModelScope, so the save is cancelled if the ViewModel is cleared, and
        // nothing here reads its result.
        viewModelScope.launch {
            fleetManagerChangeVehicleUseCase.saveChecklist(previousVehicle, newVehicle)
        }
    }

    fun initialise(
        vehicleId: String,
        subscriptionType: SubscriptionType? = null,
        isFleetManager: Boolean = true,
    ) {
        // When inspections are disabled, the state is reset to null, which also removes any
        // loading placeholder set earlier, and no repository call is made.
        if (!isInspectionsEnabled(subscriptionType, isFleetManager)) {
            _uiState.update { null }
            return
        }
        viewModelScope.launch {
            // Any non-success status, errors included, still leads to the open issues fetch, so
            // the item can appear even when the status lookup fails.
            when (val resultType = getChecklistStatusUseCase(vehicleId)) {
                is ResultType.Success -> updateUiStateOrFetchOpenIssues(resultType, vehicleId)
                else -> fetchOpenIssuesCount(vehicleId)
            }
        }
    }

    fun showLoading(
        subscriptionType: SubscriptionType? = null,
        isFleetManager: Boolean = true,
    ) {
        _uiState.update { getInspectionLoadingItem(subscriptionType, isFleetManager) }
    }

    /**
     * All three conditions must hold. For example, an FTE subscription hides the item even for a
     * fleet manager with the flag on, while a null subscription passes the first check.
     */
    private fun isInspectionsEnabled(
        subscriptionType: SubscriptionType?,
        isFleetManager: Boolean,
    ) = subscriptionType != SubscriptionType.FTE &&
            configProvider.isInspectionsFleetManagerEnabled() &&
            isFleetManager

    private fun getInspectionLoadingItem(
        subscriptionType: SubscriptionType?,
        isFleetManager: Boolean,
    ): UiState<ListItemStandardData, ErrorState>? {
        return if (isInspectionsEnabled(subscriptionType, isFleetManager)) {
            // The placeholder has an empty title, no icon and is not clickable, so taps during
            // loading do nothing.
            UiState.Loading(ListItemStandardData("", hasIcon = false, isClickable = false))
        } else {
            null
        }
    }

    internal suspend fun fetchOpenIssuesCount(vehicleId: String) {
        // Success gives an incomplete item carrying the count and a click that navigates. Error
        // gives an error item whose click does nothing. Any other result leaves the current state
        // unchanged.
        when (val resultType = fetchOpenIssuesCountUseCase.checklistRepository.fetchOpenIssues()) {
            is ResultType.Success -> _uiState.update {
                uiMapper(
                    isCompleted = false,
                    openIssueCount = resultType.data.openIssueCount,
                    onClick = { navigateToChecklist(vehicleId) }
                )
            }
            is ResultType.Error -> _uiState.update {
                uiMapper(
                    isError = true,
                    onClick = {}
                )
            }
            else -> {

            }
        }
    }

    internal suspend fun updateUiStateOrFetchOpenIssues(
        resultType: ResultType.Success<ChecklistStatus>,
        vehicleId: String,
    ) {
        // A completed checklist skips the open issues fetch entirely, so the completed item is
        // mapped without a count.
        if (resultType.data.completed) {
            _uiState.update {
                uiMapper(
                    isCompleted = true,
                    onClick = { navigateToChecklist(vehicleId) },
                )
            }
            return
        }
        fetchOpenIssuesCount(vehicleId)
    }

    private fun navigateTo(vehicleId: String) {
        if (configProvider.isComposeNavigationEnabled()) {
            appNavigator.navigate(
                buildRoute(ChecklistDestination.route, arrayOf(Pair("", vehicleId)))
            )
        }
    }

    internal fun navigateToChecklist(vehicleId: String) {
        // The event is emitted on every click regardless of config. When compose navigation is
        // enabled, the navigator is also given the checklist route built with the vehicle id.
        _event.value = NavigateToChecklist(vehicleId)
        if (configProvider.isComposeNavigationEnabled()) {
            appNavigator.navigate(
                buildRoute(ChecklistDestination.route, arrayOf(Pair("", vehicleId)))
            )
        }
    }
}
