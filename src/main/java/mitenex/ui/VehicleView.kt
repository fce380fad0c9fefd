package mitenex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * One vehicle row: the name over the VIN, with the first match of searchText in either shown in
 * bold, and a divider below when withDivider is set.
 */
@Composable
fun VehicleView(
    vehicle: Vehicle,
    onVehicleClicked: () -> Unit,
    searchText: String = "",
    withDivider: Boolean = false,
) {
    Column(modifier = Modifier.clickable(onClick = onVehicleClicked)) {
        ListItem(
            headlineContent = { Text(text = highlighted(vehicle.name, searchText), color = FordTheme.colors.primaryText) },
            supportingContent = { Text(text = highlighted(vehicle.vin, searchText), color = FordTheme.colors.secondaryText) },
        )
        if (withDivider) {
            HorizontalDivider(color = FordTheme.colors.divider)
        }
    }
}

private fun highlighted(text: String, searchText: String) = buildAnnotatedString {
    val start = if (searchText.isEmpty()) -1 else text.indexOf(searchText, ignoreCase = true)
    if (start < 0) {
        append(text)
    } else {
        append(text.substring(0, start))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text.substring(start, start + searchText.length)) }
        append(text.substring(start + searchText.length))
    }
}
