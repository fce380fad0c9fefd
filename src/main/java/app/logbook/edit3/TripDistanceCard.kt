/*
 * Lays out a trip summary inside a column: a distance and duration pair, an odometer pair, then
 * start and end date-time rows, with inset dividers between them. Distance and odometer values are
 * formatted for the default locale and followed by the localized unit name. A value that formats
 * to exactly "0" becomes an empty string rather than "0 km".
 */
package app.logbook.edit3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Card content with the trip's distance and duration, its start and end odometer readings, and its
 * start and end locations with date and time, separated by dividers. Zero readings are left blank.
 */
@Composable
internal fun ColumnScope.TripDistanceCard(trip: LogbookTrip) {
    // Any unit other than KM is labelled as miles, and this one label serves both distance and
    // odometer readings.
    val unit = if (trip.distanceUnit == DistanceUnit.KM) {
        stringResource(app.resources.AppResources.StringResources.km)
    } else {
        stringResource(app.resources.AppResources.StringResources.miles)
    }
    // Distance goes through its string form into BigDecimal, so rounding to one decimal uses the
    // printed digits. For example, 2.25 becomes 2.3 with HALF_UP and 12.0 displays as 12. A
    // distance of 0.04 rounds to 0.0, formats as "0" and is blanked.
    val distance = NumberFormat
        .getNumberInstance(Locale.getDefault())
        .format(BigDecimal(trip.distance.toString()).setScale(1, RoundingMode.HALF_UP))
        .takeIf { it != "0" }
        ?.let { "$it $unit" }
        .orEmpty()
    labelPairRow(
        firstValue = distance,
        firstLabel = stringResource(app.resources.AppResources.StringResources.distance),
        secondValue = trip.duration,
        secondLabel = stringResource(app.resources.AppResources.StringResources.duration)
    )
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        color = FordTheme.colors.divider
    )
    // Odometer readings are not rounded first, so the number format's own fraction limit applies.
    // A missing start step falls back to 0.0 and shows blank.
    val odometerStart = NumberFormat
        .getNumberInstance(Locale.getDefault())
        .format(trip.start?.odometer ?: 0.0)
        .takeIf { it != "0" }
        ?.let { "$it $unit" }
        .orEmpty()
    val odometerEnd = NumberFormat
        .getNumberInstance(Locale.getDefault())
        .format(trip.end?.odometer ?: 0.0)
        .takeIf { it != "0" }
        ?.let { "$it $unit" }
        .orEmpty()
    labelPairRow(
        firstValue = odometerStart,
        firstLabel = stringResource(app.resources.AppResources.StringResources.start_odometer),
        secondValue = odometerEnd,
        secondLabel = stringResource(app.resources.AppResources.StringResources.end_odometer)
    )
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        color = FordTheme.colors.divider
    )
    // The address is passed through unchanged and may be null, while a missing date or time
    // becomes an empty string.
    dateTimeLabel(
        topLabel = stringResource(app.resources.AppResources.StringResources.start),
        bottomLabel = trip.start?.address,
        startingTime = trip.start?.date.orEmpty(),
        endingTime = trip.start?.time.orEmpty()
    )
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        color = FordTheme.colors.divider
    )
    dateTimeLabel(
        topLabel = stringResource(app.resources.AppResources.StringResources.end),
        bottomLabel = trip.end?.address,
        startingTime = trip.end?.date.orEmpty(),
        endingTime = trip.end?.time.orEmpty()
    )
}
