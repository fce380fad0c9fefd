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
    // Throws IndexOutOfBoundsException when index is outside vehicles.
    val vehicle = vehicles[index]
    // The divider checks index against state.matchedVehicles, not vehicles, so the two lists are
    // expected to match. With three matches only index 2 has no divider. Only FTE subscriptions
    // get the hint text.
    NotificationItemComposables.SettingItem(
        data = ListItemStandardData(
            contentDescription = vehicle.vin,
            isItemSelected = false,
            placeholder = vehicle.name,
            value = null,
            imageUrl = null,
            leadingIcon = null,
            showDropDownIcon = false,
            dropDownLabel = null,
            divider = index != state.matchedVehicles.lastIndex,
            description = null,
            hintFtE = if (vehicle.subscriptionType == SubscriptionType.FTE) stringResource(StringResources.fte) else null,
            isShowAddTask = false,
            onItemClick = ReportIssueCallback(
                vehicle, keyboardController, onVehicleClick, showReportIssueDialog, setShowReportIssueDialogAgain,
            ),
            modifier = null,
            isValid = false,
            isErrorEnabled = false,
        ),
    )
}
