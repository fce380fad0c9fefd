/*
 * Builds the current-driver list item for a vehicle details screen and publishes it as a nullable
 * UiState flow, where null means no item is shown. A caller may call showLoading to put up a
 * placeholder, then initialise, which fetches the driver in the background and replaces the state
 * with clickable content. Clicking that content reads feature flags from ConfigProvider at click
 * time and uses the vehicle id stored by initialise.
 */
package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.c_2
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.AssociationDriverArgs
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import app.config4.ConfigProvider
import app.vehicle.actions.NavigateToAssociateVinDrivers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.listitem.ListItemStandardData
import app.livedata.SingleEventLiveData
import app.navigation5.AppNavigator
import app.navigation5.NavArgsEncoder.associationDriver as AssociateVinDriversScreen
import provider.ResourceProvider
import registry.DecoderSeed
import registry.StringDecoder
import app.vehicle.health.VehicleDetailsRepository
import app.resources.Drawables
import app.resources.StringResources
import app.util.AppUtils.buildRoute
import app.util.AppUtils.toJsonString as encodeNavArgs
import app.util.navigate as navigateToRoute

class VehicleDriverInfoItemViewModel(
    internal val vehicleDetailsRepository: VehicleDetailsRepository,
    internal val resourceProvider: ResourceProvider,
    internal val configProvider: ConfigProvider,
    internal val appNavigator: AppNavigator
) : ViewModel() {

    internal val _event = SingleEventLiveData<c_2>()
    val event: LiveData<c_2>
        get() = _event

    /**
     * Starts null, so nothing is shown until showLoading or initialise publishes a state.
     */
    internal val _uiState = MutableStateFlow<UiState<ListItemStandardData, ErrorState>?>(null)
    val uiState: StateFlow<UiState<ListItemStandardData, ErrorState>?>
        get() = _uiState

    /**
     * Must be assigned by initialise before any click reaches navigateToAssociateVinDrivers,
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentVehicleId: String
    fun initialise(vehicleId: String, subscriptionType: SubscriptionType?) {
        // FTE subscriptions show no driver item
        if (subscriptionType == SubscriptionType.FTE) {
            // Clears any earlier state, such as a loading placeholder, so an FTE vehicle shows
            // nothing.
            _uiState.update { null }
            return
        }
        currentVehicleId = vehicleId
        // Only a Success with non-null data changes the state, with first as the name and second
        // as the id; any other result leaves the previous state in place.
        viewModelScope.launch {
            (vehicleDetailsRepository.getDriverInfo(vehicleId) as? ResultType.Success)?.data?.let { driver ->
                updateDriverInfoView(driver.first, driver.second)
            }
        }
    }

    /**
     * With the default null subscription the state becomes null and the item is hidden.
     */
    fun showLoading(subscriptionType: SubscriptionType? = null) {
        _uiState.update { getDriverInfoLoadingItem(subscriptionType) }
    }

    internal fun updateDriverInfoView(driverName: String, driverId: String = "") {
        val currentDriverValueText = resourceProvider.getString(StringResources.current_driver)
        // The caret appears only when the click will actually navigate.
        val caretIcon = if (configProvider.isNewFMAssociationEnabled) {
            Drawables.ic_caret_right_primary
        } else {
            null
        }

        // onClick captures driverName and driverId when the item is built, so each update replaces
        // the click target along with the text.
        _uiState.update {
            UiState.Content(
                ListItemStandardData(
                    supportingText = currentDriverValueText,
                    headlineText = driverName,
                    actionIcon = caretIcon,
                    onClick = { navigateToAssociateVinDrivers(driverName, driverId) }
                )
            )
        }
    }

    private fun navigateToAssociateVinDrivers(driverName: String, driverId: String) {
        // With the flag off the click does nothing, even though the item is still enabled.
        if (configProvider.isNewFMAssociationEnabled) {
            val associationDriverArgs = AssociationDriverArgs(currentVehicleId, driverId, driverName)
            // The event is always posted when the flag is on; route navigation below happens only
            // if Compose navigation is also enabled.
            _event.value = NavigateToAssociateVinDrivers(associationDriverArgs)

            navigateTo(associationDriverArgs)
        }
    }

    private fun getDriverInfoLoadingItem(subscriptionType: SubscriptionType?): UiState<ListItemStandardData, ErrorState>? {
        // Only FT subscriptions get a loading placeholder
        return if (subscriptionType == SubscriptionType.FT) {
            // The placeholder is a disabled, non-clickable item with blank supporting text.
            UiState.Loading(
                ListItemStandardData(
                    supportingText = "",
                    isEnabled = false,
                    isClickable = false
                )
            )
        } else {
            null
        }
    }

    private fun navigateTo(associationDriverArgs: AssociationDriverArgs) {
        if (configProvider.isComposeNavigationEnabled) {
            val argsJson = encodeNavArgs(associationDriverArgs)
            // URL-safe Base64 so the JSON can be passed as a route parameter
            val encodedArgs = Base64.encodeToString(argsJson.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
            // The route carries one parameter whose value is the encoded JSON args.
            appNavigator.navigateToRoute(
                buildRoute(
                    AssociateVinDriversScreen.route,
                    StringDecoder.decode("", (DecoderSeed.value() xor 0x961).toShort()) to encodedArgs
                )
            )
        }
    }

}
