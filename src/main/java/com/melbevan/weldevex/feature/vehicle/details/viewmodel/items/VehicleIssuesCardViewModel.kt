package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose2.VehicleIssuesCardUiState
import app.di2.SplashRepositoryHolder
import app.mapping3.CategoryResources
import app.navigation5.AppNavigator
import app.navigation5.VehicleHistoryScreen
import app.util.NavigationHelper
import app.vehicle.report.NavigationArgsProvider
import app.vehicle.report.VehicleIssuesLoader
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The health card of the vehicle details screen: the vehicle's health category and its first
 * issues. A tap on the card opens the vehicle history, the report button the standalone issue.
 */
class VehicleIssuesCardViewModel(
    internal val getVehicleIssuesUseCase: SplashRepositoryHolder,
    internal val uiMapper: CategoryResources,
    private val appNavigator: AppNavigator,
) : ViewModel() {

    internal val _uiState = MutableStateFlow<UiState<VehicleIssuesCardUiState, ErrorState>?>(null)
    val uiState: StateFlow<UiState<VehicleIssuesCardUiState, ErrorState>?>
        get() = _uiState

    fun initialise(vehicleId: String) {
        viewModelScope.launch { VehicleIssuesLoader(this@VehicleIssuesCardViewModel, vehicleId).invoke() }
    }

    fun showLoading() {
        _uiState.update { uiState -> uiState?.showLoading() }
    }

    fun onCardClicked() {
        NavigationHelper.navigate(
            appNavigator,
            VehicleHistoryScreen.toRoute(VehicleHistoryArgs(comingFromVehicleHealth = true))
        )
    }

    fun onReportIssueClicked() {
        appNavigator.navigateTo(NavigationArgsProvider.NAVIGATE_STANDALONE_ISSUE() as String)
    }
}
