/*
 * Fetches remote command capabilities for a VIN and turns them into the entry-point buttons in the
 * view model's UI state. On success it stores the VIN and builds up to two entries, lock first and
 * climate second. Each entry needs both its feature flag and its vehicle capability. It then
 * replaces the state with Content. On an Error result it hides the entry points instead and leaves
 * the state and stored VIN untouched.
 */
package app.garsanex.coroutines

import app.resources.R

import app.vehicle.actions.QuickActionsListener as GarsaNexEntryPointUiCallback
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexViewModel
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandCapabilities
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType

import animationutil.RemoteCommandEntryPointUiData

import app.remote.buttons.ButtonClickFunction

import kotlinx.coroutines.flow.update

suspend fun loadCapabilitiesJob(
    viewModel: GarsaNexViewModel,
    vin: String,
) {
    when (val result = viewModel.capabilitiesUseCase.fetchCapabilities(vin)) {
        is ResultType.Success -> {
            // The VIN is stored only on success, so after an Error the previously loaded VIN stays
            // current.
            viewModel.currentVin = vin
            val capabilities = result.data as RemoteCommandCapabilities
            viewModel._uiState.update {
                val uiMapper = viewModel.uiMapper
                val lockUnlockEnabled = capabilities.lockUnlockCapability.enabled
                val climateEnabled = capabilities.climateCapability.enabled
                val electric = capabilities.isElectric
                val callback = viewModel as GarsaNexEntryPointUiCallback
                val items = ArrayList<RemoteCommandEntryPointUiData>()
                val featureFlags = uiMapper.configProvider
                val resourceProvider = uiMapper.resourceProvider
                // An entry point is shown only when both the feature flag and the vehicle capability allow it
                if (featureFlags.isRemoteLockUnlockEnabled() && lockUnlockEnabled) {
                    val onClick = ButtonClickFunction(callback, 0)
                    val text = resourceProvider.getString(R.string.lock)
                    items.add(RemoteCommandEntryPointUiData(R.drawable.ic_security_lock_unlock, text, onClick))
                }
                if (featureFlags.isRemoteClimateStartStopEnabled() && climateEnabled) {
                    val onClick = ButtonClickFunction(callback, 1)
                    // Electric vehicles get the fan icon and all others get the power icon.
                    val icon = if (electric) R.drawable.ic_climate_control_fan else R.drawable.ic_power
                    val text = resourceProvider.getString(R.string.climate)
                    items.add(RemoteCommandEntryPointUiData(icon, text, onClick))
                }
                // For example, with lock allowed and climate disabled the list has one item; with
                // neither allowed the state is still Content, with an empty list.
                UiState.Content(items.toList())
            }
        }

        is ResultType.Error -> viewModel.hideEntryPoints()
    }
}
