/*
 * Renders one row of the matched-vehicle list as a settings-style item, with the VIN as headline
 * and the vehicle name as supporting text.
 */
package app.ui.vinfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.checklist.ui2.ReportIssueCallback
import app.lambdas.ViewModelFunctionReference
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import navigation.action.MiteNexState

@Composable
internal fun VehicleListItemContent(
    index: Int,
    vehicles: List<Vehicle>,
    state: MiteNexState,
    keyboardController: SoftwareKeyboardController?,
    onVehicleClick: ViewModelFunctionReference,
    showReportIssueDialog: MutableState<Boolean?>,
    setShowReportIssueDialogAgain: MutableState<Boolean?>,
) {
    // index must fall within vehicles, or this lookup throws.
    val vehicle = vehicles[index]
    // The divider is hidden for the last entry of state.matchedVehicles rather than of vehicles,
    // so with three matches index 2 has none. The FTE chip appears only for FTE subscriptions. The
    // click handler receives the vehicle, the keyboard controller, the click reference and both
    // dialog states.
    NotificationItemComposables.SettingItem(
        item = ListItemStandardData(
            headlineText = vehicle.vin,
            supportingText = vehicle.name,
            showDivider = index != state.matchedVehicles.lastIndex,
            chipText = if (vehicle.subscriptionType == SubscriptionType.FTE) stringResource(StringResources.fte) else null,
            onClick = ReportIssueCallback(
                vehicle, keyboardController, onVehicleClick, showReportIssueDialog, setShowReportIssueDialogAgain,
            ),
        ),
    )
}
