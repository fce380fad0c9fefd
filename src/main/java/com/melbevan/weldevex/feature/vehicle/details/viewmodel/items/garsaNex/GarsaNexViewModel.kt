package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex

import app.vehicle.actions.QuickActionsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animationutil.RemoteCommandEntryPointUiData
import app.remote.buttons.RemoteButtonsDependencies
import app.remote.switchmaps.CommandCapabilitiesFetcher
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandCapabilities
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import app.garsanex.coroutines.GarsaNexSheet
import app.garsanex.coroutines.CommandType
import app.config4.ConfigProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources.Drawables
import app.resources.StringResources

/**
 * ViewModel to handle remote command entry points and bottom sheet interactions.
 *
 * @property bottomSheetViewModel Handles bottom sheet UI logic.
 * @property capabilitiesUseCase Fetches remote command capabilities.
 * @property uiMapper Provides the configuration and resources used to build the entry points.
 * @property configProvider Provides feature flags for remote command capabilities.
 */
class GarsaNexViewModel(
    private val bottomSheetViewModel: GarsaNexSheet,
    internal val capabilitiesUseCase: CommandCapabilitiesFetcher,
    internal val uiMapper: RemoteButtonsDependencies,
    private val configProvider: ConfigProvider
) : ViewModel(), QuickActionsListener, GarsaNexSheet by bottomSheetViewModel {

    internal var currentVin: String? = null
    internal val _uiState: MutableStateFlow<UiState<List<RemoteCommandEntryPointUiData>, ErrorState>?> =
        MutableStateFlow(null)

    /**
     * Public UI state that emits the latest list of [RemoteCommandEntryPointUiData]: climate when the climate
     * feature is enabled and supported, lock/unlock when the lock/unlock feature is enabled and supported.
     */
    val uiState: StateFlow<UiState<List<RemoteCommandEntryPointUiData>, ErrorState>?> =
        _uiState

    /**
     * Fetch remote command capabilities, or hide the entry points when command and control is disabled.
     *
     * @param vin The vehicle identification number to identify the correct vehicle capabilities to fetch.
     * @param subscriptionType The subscription type; entry points are hidden for FTE.
     */
    fun fetchCommandCapabilities(vin: String, subscriptionType: SubscriptionType? = null) {
        if (isGarsaNexEnabled(subscriptionType)) {
            viewModelScope.launch {
                currentVin = vin
                val capabilities = (capabilitiesUseCase.fetchCapabilities(vin) as? ResultType.Success<*>)?.data as RemoteCommandCapabilities?
                if (capabilities != null) {
                    updateSuccessState(capabilities)
                } else {
                    hideEntryPoints()
                }
            }
        } else {
            hideEntryPoints()
        }
    }

    /**
     * Sets the current state of [uiState] to [UiState.Loading] with empty entry points,
     * or to null when command and control is disabled.
     */
    fun showLoading(subscriptionType: SubscriptionType? = null) {
        _uiState.update { _ -> getEntryPointLoadingState(subscriptionType) }
    }

    /**
     * @return The UI state while entry points are loading, or null when command and control is disabled.
     */
    private fun getEntryPointLoadingState(subscriptionType: SubscriptionType?): UiState.Loading<List<RemoteCommandEntryPointUiData>, ErrorState>? {
        return if (isGarsaNexEnabled(subscriptionType)) {
            UiState.Loading(
                emptyList()
            )
        } else null
    }
    /**
     * Hide entry points
     */
    internal fun hideEntryPoints() {
        _uiState.update { _ ->
            null
        }
    }

    /**
     * Check if remote commands feature flag is enabled and subscription type is not FTE.
     * @return Boolean indicating if remote commands are enabled.
     */
    private fun isGarsaNexEnabled(subscriptionType: SubscriptionType?) =
        subscriptionType != SubscriptionType.FTE && isFeatureFlagEnabled()

    /**
     * Check if remote commands feature flag is enabled.
     * @return Boolean indicating if remote commands are enabled.
     */
    private fun isFeatureFlagEnabled() =
        configProvider.isRemoteLockUnlockEnabled() || configProvider.isRemoteClimateStartStopEnabled()

    /**
     * Update the UI state to success with the current capabilities.
     *
     * @param capabilities Fetched command capabilities.
     */
    private fun updateSuccessState(capabilities: RemoteCommandCapabilities) {
        _uiState.update { _ ->
            val isLockUnlockSupported = capabilities.lockUnlockCapability.enabled
            val isClimateSupported = capabilities.climateCapability.enabled
            val isElectric = capabilities.isElectric
            val entryPoints = ArrayList<RemoteCommandEntryPointUiData>()
            val mapperConfig = uiMapper.configProvider
            val resources = uiMapper.resourceProvider
            if (mapperConfig.isRemoteLockUnlockEnabled() && isLockUnlockSupported) {
                entryPoints.add(
                    RemoteCommandEntryPointUiData(
                        Drawables.ic_security_lock_unlock,
                        resources.getString(StringResources.lock),
                        { onLockUnlockClicked() }
                    )
                )
            }
            if (mapperConfig.isRemoteClimateStartStopEnabled() && isClimateSupported) {
                // Electric vehicles show the fan icon, others the power icon
                entryPoints.add(
                    RemoteCommandEntryPointUiData(
                        if (isElectric) Drawables.ic_climate_control_fan else Drawables.ic_power,
                        resources.getString(StringResources.climate),
                        { onClimateClicked() }
                    )
                )
            }
            UiState.Content(entryPoints.toList())
        }
    }

    /**
     * Cancels any polling and clears the bottom sheet state.
     */
    override fun cancelPollingAndClearState() {
        bottomSheetViewModel.cancelPollingAndClearState()
    }

    override fun onClimateClicked() {
        bottomSheetViewModel.showBottomSheet(CommandType.CLIMATE, currentVin)
    }

    override fun onLockUnlockClicked() {
        bottomSheetViewModel.showBottomSheet(CommandType.LOCK_UNLOCK, currentVin)
    }
}
