package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo as VehicleSelectionItem

/**
 * One row of the vehicle history: the vehicle's name (its VIN when it has none) over its
 * registration (or VIN) followed by dateTo, which the view model has already turned into
 * ", " and the last-used text.
 */
@Composable
fun VehicleSelectionListItem(item: VehicleSelectionItem, modifier: Modifier = Modifier) {
    val details = item.details
    Box(modifier = modifier) {
        NotificationItemComposables.SettingItem(
            item = ListItemStandardData(
                headlineText = details.vehicleName ?: details.vin,
                supportingText = (details.registrationNumber ?: details.vin) + item.dateTo,
                showDivider = true
            )
        )
    }
}
