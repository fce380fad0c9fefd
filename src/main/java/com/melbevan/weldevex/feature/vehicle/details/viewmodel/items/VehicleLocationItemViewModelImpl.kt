package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.config4.ConfigProvider
import app.listitem.ListItemStandardData
import app.navigation5.AppNavigator
import app.navigation5.SingleVehicleLocationScreen
import app.resources.Drawables
import app.resources.StringResources
import app.vehicles2.LocationProviderHolder
import com.melbevan.map.model.Coordinates
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.navigation.VehicleLocationArgs
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleInfo
import resources.ResourceProvider

/**
 * The vehicle location row of the health items: the address of the vehicle, or why it is not
 * known. With all data shared, a tap opens the vehicle on the map with its current driver.
 */
class VehicleLocationItemViewModelImpl(
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    private val analytics: AnalyticsTracker,
    private val locationProviderHolder: LocationProviderHolder,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /** The driver of the vehicle, set from the driver row. */
    @JvmField
    var currentDriver: String? = null

    suspend fun locationItemContent(
        gdprType: GdprType?,
        vehicleInfo: VehicleInfo?,
        subscriptionType: SubscriptionType?,
    ): UiState<ListItemStandardData, ErrorState>? {
        val location = vehicleInfo?.location
        val supportingText = when {
            gdprType == GdprType.ALL_DATA_OFF -> resourceProvider.getString(StringResources.all_data_off)
            gdprType == GdprType.GPS_OFF -> resourceProvider.getString(StringResources.gps_tracking_off)
            gdprType != GdprType.ALL_DATA_ON || location == null ->
                resourceProvider.getString(StringResources.could_not_fetch_data)
            else -> locationProviderHolder.locationProvider.reverseGeocode(
                Coordinates(latitude = location.latitude, longitude = location.longitude)
            )
        }
        // Only a shared location can be opened on the map.
        val onClick: (() -> Unit)? = if (gdprType == GdprType.ALL_DATA_ON && location != null) {
            {
                appNavigator.navigateTo(
                    SingleVehicleLocationScreen.toRoute(
                        VehicleLocationArgs(location, vehicleInfo.segmentId, vehicleInfo.vehicleId, currentDriver.orEmpty())
                    )
                )
            }
        } else {
            null
        }
        return UiState.Content(
            ListItemStandardData(
                headlineText = resourceProvider.getString(StringResources.vehicle_location),
                supportingText = supportingText,
                leadingIcon = Drawables.ic_map_outline,
                showDivider = true,
                actionIcon = if (onClick != null) Drawables.ic_caret_right_primary else null,
                onClick = onClick,
            )
        )
    }
}
