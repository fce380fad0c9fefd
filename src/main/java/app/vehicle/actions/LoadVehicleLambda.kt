/*
 * Puts the fleet-mode vehicle details screen into a loading state and starts reloading one
 * vehicle's data. loadVehicle first switches each child view model to loading, using
 * currentVehicleObject and its subscription type. It then cancels remote-command and other
 * polling, fetches the header image, initialises health issues by VIN, and either builds the
 * subscription-based items or fetches the subscription. Screen-view analytics and the vehicle's
 * year and model are reported before viewModel.currentVehicle is replaced with newVehicleObject as
 * the last step.
 */
package app.vehicle.actions

import androidx.lifecycle.viewModelScope
import app.listitem.ListItemStandardData
import com.bumptech.glide.c_2
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun loadVehicle(
    viewModel: FleetModeVehicleDetailsViewModel,
    currentVehicleObject: Vehicle,
    newVehicleObject: Vehicle
) {
    viewModel.vehicleHeaderVM.showLoading(currentVehicleObject)
    viewModel.vehicleDriverInfoItemVM._uiState.update {
        val subscriptionType: SubscriptionType? = SubscriptionType.FT
        if (subscriptionType == null) {
            UiState.Loading(ListItemStandardData("", false, null, null, null, null, false, null, false))
        } else {
            null
        }
    }
    viewModel.inspectionItemVM.showLoading(currentVehicleObject.subscriptionType, true)
    viewModel.remoteControlButtonsVM.showLoading(currentVehicleObject.subscriptionType)
    viewModel.newGarsaNexVM.showLoading(currentVehicleObject.subscriptionType)
    viewModel.vehicleHealthItemsVM.showLoading(currentVehicleObject.subscriptionType)
    viewModel.vehicleHealthIssuesVM.showLoading()
    viewModel.newVehicleLocationItemVM.showLoading(
        currentVehicleObject,
        currentVehicleObject.subscriptionType
    )
    // The vehicle shown before this load is captured before it gets replaced below
    val currentVehicle = viewModel.currentVehicle
    viewModel.inspectionItemVM.viewModelScope.launch {
        currentVehicle?.vin.let { currentVehicleVin ->
            if (currentVehicleObject.vin != currentVehicleVin) {
            }
        }
    }
    // Both kinds of polling are stopped before any of the fetches below start.
    viewModel.remoteControlButtonsVM.cancelRemoteCommandPolling()
    viewModel.newGarsaNexVM.cancelPollingAndClearState()
    viewModel.vehicleHeaderVM.fetchVehicleImage(currentVehicleObject)
    currentVehicleObject.vin.let { viewModel.vehicleHealthIssuesVM.initialise(it) }
    // A known subscription type goes straight to building the items; a null type calls
    // fetchVehicleSubscription instead.
    currentVehicleObject.subscriptionType?.let {
        viewModel.initSubscriptionBasedItems(currentVehicleObject, it)
    } ?: viewModel.fetchVehicleSubscription(currentVehicleObject)
    c_2.q(viewModel.fordAnalytics, "vehicle health screen viewed")
    viewModel.vehicleModelAmplitudeUseCase.reportVehicleInfo(currentVehicleObject.year, currentVehicleObject.model)
    // This is assigned last, so every call above sees the currentVehicle from before this load,
    // including the value captured for the launched coroutine.
    viewModel.currentVehicle = newVehicleObject
}
