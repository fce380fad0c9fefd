/*
 * Builds the content of one logbook trip card from a LogbookTrip: a header row naming the vehicle
 * with its model and year, rows for the start and end of the trip, and then a status area.
 * Clicking the header passes the trip's id to onTripClick through a TripIdCallback. The status
 * area shows a missing-information chip only for unclassified trips, then either the trip's
 * category through MissingInfoMessage or, for unclassified trips, a days-left banner.
 */
package app.logbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listitem.ListItemStandardData
import app.listitem.NotificationItemComposables
import app.logbook.ui.formatWithMissingInfo as formatTripStep
import app.resources.Colors
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.AssistChip
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal class TripCardContent(
    private val trip: LogbookTrip,
    private val onTripClick: (String) -> Unit,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        Column {
            val trip = trip
            val vehicleName: String
            // A null vehicleDetails goes straight to the missing-nickname string; otherwise the
            // nickname is tried first and the VIN after it.
            if (trip.vehicleDetails == null) {
                vehicleName = stringResource(StringResources.missing_vehicle_nickname)
            } else {
                val vehicleDetails = trip.vehicleDetails
                // Falls back to the VIN when the vehicle has no nickname
                val nameOrVin = vehicleDetails?.let {
                    val name = it.name
                    if (name != null && !name.isBlank()) {
                        it.name
                    } else {
                        it.vin
                    }
                }
                // takeIf rejects only an empty string, so an empty or null VIN also ends in the
                // missing-nickname text.
                vehicleName = nameOrVin?.takeIf(String::isNotEmpty)
                    ?: stringResource(StringResources.missing_vehicle_nickname)
            }
            // A null model or year becomes an empty string, so the supporting text always keeps
            // the joining space; for example model "Van" with a null year gives "Van ", and both
            // null give " ".
            val model = trip.vehicleDetails?.model.orEmpty()
            val year = trip.vehicleDetails?.year.orEmpty()
            val modelAndYear = model + " " + year
            // Only this header row is clickable; its TripIdCallback uses kind 1, and every kind
            // passes trip.id to onTripClick.
            NotificationItemComposables.SettingItem(
                ListItemStandardData(
                    headlineText = vehicleName,
                    isHeadlineBold = true,
                    supportingText = modelAndYear,
                    supportingTextColor = Colors.text_secondary,
                    showDivider = false,
                    actionIcon = Drawables.ic_caret_right_primary,
                    onClick = TripIdCallback(onTripClick, trip, 1),
                ),
            )
            // Both arguments are null when trip.start itself is null, because of the safe calls;
            // the end row below is built the same way from trip.end.
            NotificationItemComposables.SettingItem(
                ListItemStandardData(
                    headlineText = formatTripStep(trip.start?.time, trip.start?.address),
                    supportingText = stringResource(StringResources.start),
                    supportingTextColor = Colors.text_secondary,
                    showDivider = false,
                ),
            )
            val endTime = trip.end?.time
            val endText = formatTripStep(endTime, trip.end?.address)
            val endLabel = stringResource(StringResources.end)
            NotificationItemComposables.SettingItem(
                ListItemStandardData(
                    headlineText = endText,
                    supportingText = endLabel,
                    supportingTextColor = Colors.text_secondary,
                    showDivider = false,
                ),
            )
            // The chip needs both missing information and no classification; a classified trip
            // with missing information passes that flag to MissingInfoMessage instead.
            if (trip.hasMissingInformation && trip.classification == TripCategory.NONE) {
                Box(
                    modifier = Modifier
                        .background(FordTheme.colors.backgroundSecondary)
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                ) {
                    AssistChip(chipText = stringResource(StringResources.missing_information))
                }
            }
            // Classified trips show their type; unclassified ones show how long is left to classify them
            if (trip.classification != TripCategory.NONE) {
                // The NONE branch is never taken inside this if, since NONE was excluded above,
                // but it keeps the when exhaustive so it can be used as an expression.
                val titleResId = when (trip.classification) {
                    TripCategory.NONE -> StringResources.select_trip_type
                    TripCategory.BUSINESS -> StringResources.business
                    TripCategory.COMMUTE -> StringResources.commute
                    TripCategory.PERSONAL -> StringResources.private_string
                    TripCategory.NOT_DRIVING -> StringResources.not_my_trip
                }
                MissingInfoMessage(
                    titleResId,
                    trip.hasMissingInformation,
                    trip.daysTillExpired,
                )
            } else if (trip.daysTillExpired != 0) {
                // Unclassified trips with daysTillExpired of 0 show no banner; any other value,
                // including a negative one, is passed to DaysLeftBanner.
                DaysLeftBanner(trip.daysTillExpired)
            }
        }
    }
}
