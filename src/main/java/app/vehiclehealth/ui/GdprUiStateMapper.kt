/*
 * Turns a vehicle's privacy setting into one list row for the UI, wrapped as a content UI state.
 * mapGdprState picks the subtitle, trailing arrow and click action from whether a VIN is present
 * and from the GDPR type. A click asks the navigator to open a privacy modal for that vehicle.
 */
package app.vehiclehealth.ui

import app.market.resources.R
import app.navigation5.AppNavigator
import app.browse.vehicles.ResourceProvider
import app.listitem.ListItemStandardData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import javax.inject.Inject

class GdprUiStateMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    internal val appNavigator: AppNavigator
) {
    fun mapGdprState(vin: String?, vehicleId: String, gdprType: GdprType): UiState.Content<ListItemStandardData, ErrorState> {
        // A null VIN shows the fetch-failure text for every type, the same text as UNAVAILABLE.
        val subTitle = if (vin == null) R.string.could_not_fetch_data
        else when (gdprType) {
            GdprType.ALL_DATA_OFF, GdprType.GPS_OFF -> R.string.gps_tracking_off
            GdprType.ALL_DATA_ON -> R.string.all_data_on
            GdprType.UNAVAILABLE -> R.string.could_not_fetch_data
        }

        val endIcon = if (vin == null) null
        else if (gdprType == GdprType.UNAVAILABLE) null
        else R.drawable.ic_caret_right_primary

        // The row is clickable exactly when the arrow shows, so the navigation lambda always
        // captures a non-null VIN; ALL_DATA_ON with a VIN present navigates, but UNAVAILABLE never
        // does.
        val onClickLambda: (() -> Unit)? = if (gdprType == GdprType.UNAVAILABLE || vin == null) null
        else ({ appNavigator.navigateTo(VehicleHealthRouteDestination.GdprModalDestination(vin, vehicleId, gdprType)) })

        return UiState.Content(ListItemStandardData(
            headlineText = resourceProvider.getString(app.market.resources.R.string.privacy_status),
            supportingText = resourceProvider.getString(subTitle),
            leadingIcon = R.drawable.ic_driver_privacy,
            actionIcon = endIcon,
            showDivider = false,
            onClick = onClickLambda
        ))
    }
}
