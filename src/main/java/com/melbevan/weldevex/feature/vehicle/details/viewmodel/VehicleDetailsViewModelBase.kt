package com.melbevan.weldevex.feature.vehicle.details.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation5.AppNavigator
import app.navigation5.VehicleHistoryScreen
import app.snackbar.SnackbarMessage
import app.util.NavigationHelper
import app.vehicle.actions.CombinedFlow
import app.vehicle.actions.VehicleDetailsActions
import app.vehicle.actions.VehicleDetailsStateKeys
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The common part of the driver's and the fleet manager's vehicle details view models: the screen
 * state combined from the item states each one lists, the snackbar, refreshing and error states,
 * and the navigation both share.
 */
abstract class VehicleDetailsViewModelBase(
    @JvmField val appNavigator: AppNavigator,
) : ViewModel(), VehicleDetailsActions {

    /** Set by a pull to refresh; health items that arrive as content clear it. */
    @JvmField
    internal val _isRefreshing = MutableStateFlow(false)

    protected val _snackbarEvent = MutableStateFlow<SnackbarMessage?>(null)
    protected val _errorState = MutableStateFlow<ErrorState>(ErrorState.NoError)
    private val _uiState =
        MutableStateFlow<UiState<VehicleDetailsUiState, ErrorState>>(UiState.Loading(VehicleDetailsUiState.initial()))

    /** Combines [parts] into the screen state; [kind] picks the screen whose state is built. */
    protected fun collectUiState(parts: Array<Pair<VehicleDetailsStateKeys, Flow<*>>>, kind: Int) {
        val flows = arrayOfNulls<Flow<*>>(parts.size)
        for (index in parts.indices) {
            flows[index] = parts[index].second
        }
        val combined = CombinedFlow(flows, parts, kind)
        viewModelScope.launch {
            combined.collect { _uiState.value = it as UiState<VehicleDetailsUiState, ErrorState> }
        }
    }

    override fun getUiState(): StateFlow<UiState<VehicleDetailsUiState, ErrorState>> = _uiState

    override fun navigateBack() {
        NavigationHelper.navigateBack(appNavigator)
    }

    override fun navigateToVehicleHistory() {
        NavigationHelper.navigate(
            appNavigator,
            VehicleHistoryScreen.toRoute(VehicleHistoryArgs(comingFromVehicleHealth = true))
        )
    }

    override fun onRefresh() {
        _isRefreshing.value = true
        reloadScreen()
    }

    /** The subscription information opens in the bottom sheet. */
    override fun onShowFteInfo(show: Boolean) {
        if (show) showBottomSheet() else hideBottomSheet()
    }

    override fun onSnackbarDismissed() {
        _snackbarEvent.value = null
    }

    override fun reloadScreenOnResume() {
        reloadScreen()
    }

    internal fun updateSnackbarEvent(message: SnackbarMessage?) {
        _snackbarEvent.value = message
    }

    companion object {
        /** The collectors in Java reach the snackbar update under this name. */
        @JvmStatic
        @JvmName("access\$updateSnackbarEvent")
        fun updateSnackbarEvent(viewModel: VehicleDetailsViewModelBase, message: SnackbarMessage?) {
            viewModel.updateSnackbarEvent(message)
        }
    }
}
