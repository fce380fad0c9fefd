/*
 * Fetches remote command capabilities for a VIN and sets the remote control buttons to their
 * initial state from the subscription type and the climate capability.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandCapabilities
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

class RemoteCapabilitiesLoader(
    private val viewModel: RemoteControlButtonsViewModel,
    private val vin: String,
    private val subscriptionType: SubscriptionType
) {
    suspend fun load() {
        val response = viewModel.remoteCommandCapabilitiesUseCase.fetchCapabilities(vin)
        // A failed fetch gives a null climate capability instead of stopping, so the buttons are
        // still set to their initial state.
        val climateCapability = when (response) {
            is ResultType.Success -> (response.data as RemoteCommandCapabilities).climateCapability
            is ResultType.Error -> null
        }
        viewModel.updateRemoteButtonsToInitial(subscriptionType, climateCapability)
    }
}
