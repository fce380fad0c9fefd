/*
 * Lays out the body of a trip card and its actions from plain strings and flags passed in at
 * construction. invoke first builds a column with an optional warning banner, the date, time and
 * duration header, a divider, and an icon beside the origin and destination stats. It then emits
 * the trip action buttons and, unless compact, a view-trip button. isCompact is shared by the
 * header, the stats and the button check, so one flag switches the whole card between its compact
 * and full forms.
 */
package app.driver.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.ui.components.TextButtonItem as ActionButton
import app.driver.ui.StatsSection as TripStatsSection
import app.driver.ui.TripSummaryRow as TripDateTimeHeader
import app.ui.components.ButtonArgs
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium

// Content of the trip card's OutlinedCard
class OutlinedTripCardContent(
    val trips: List<ButtonArgs>,
    val isCompact: Boolean,
    val onViewTrip: () -> Unit,
    val showMissingInfo: Boolean,
    val tripDate: String,
    val tripTime: String,
    val tripDuration: String,
    val originName: String,
    val originAddress: String,
    val destinationName: String,
    val destinationAddress: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only the banner, header, divider and stop row sit inside this Column; the action buttons
        // and view-trip button come after it, in whatever layout calls invoke.
        Column {
            // Missing Information Warning Banner
            if (showMissingInfo) {
                Text(
                    text = stringResource(R.string.missing_information),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = FordTheme.colors.bannerBackground)
                        .padding(16.dp),
                    color = FordTheme.colors.onBanner,
                    style = labelMedium
                )
            }

            // Trip Date and Time Header
            TripDateTimeHeader(
                tripDate,
                tripTime,
                tripDuration,
                isCompact
            )

            // Divider
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = FordTheme.colors.divider
            )

            // Distance indicator next to the trip's stops
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_distance_indicator),
                    contentDescription = ""
                )
                // This start padding sets the gap between the distance icon and the stop texts,
                // added on top of the row's own 16dp side padding.
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    TripStatsSection(
                        originName,
                        originAddress,
                        destinationName,
                        destinationAddress,
                        isCompact
                    )
                }
            }
        }

        // Trip Actions
        TripActionsSection(trips)

        // Compact cards leave out the view-trip button, so onViewTrip can only be reached from a
        // full card; with isCompact = true, only the buttons built from trips remain.
        if (!isCompact) {
            ActionButton(ButtonArgs(stringResource(R.string.view_trip), onViewTrip))
        }
    }
}
