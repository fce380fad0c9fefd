package app.ui.vinfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.listitem.ListItemStandardData
import app.listitem.SettingItem
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

/** A vehicle may be associated here unless it has an FTE subscription. */
val Vehicle.isValidFteAssociation: Boolean
    get() = subscriptionType != SubscriptionType.FTE

/** One vehicle of the search list: its VIN, its name, and the FTE chip for FTE vehicles. */
@Composable
fun VehicleListItem(vehicle: Vehicle, onClick: () -> Unit) {
    SettingItem(
        ListItemStandardData(
            headlineText = vehicle.vin,
            supportingText = vehicle.name,
            chipText = if (vehicle.subscriptionType == SubscriptionType.FTE) stringResource(StringResources.fte) else null,
            onClick = onClick,
        )
    )
}

/** The search screen's top bar: its close button asks for the logout dialog. */
@Composable
fun VehicleSearchTopBar(showLogoutDialog: MutableState<Boolean>) {
    com.bumptech.glide.d.b(
        title = stringResource(StringResources.choose_vehicle),
        navigationIcon = Drawables.ic_close,
        onNavigationClick = { showLogoutDialog.value = true },
    )
}
