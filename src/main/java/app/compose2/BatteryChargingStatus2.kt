/*
 * Maps a battery charging status UI state to list item data for a StateCard: a headline from an
 * optional string resource, a finish-time line only while charging is in progress, and a track
 * colour and icon tint picked per status subtype. Each value is derived separately from the same
 * data. All of them are then passed through a copy of the incoming state, with fixed test tags.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listitem.ListItemStandardData
import app.resources.Colors
import app.resources.StringResources
import app.config5.TimeFormatter
import com.melbevan.weldevex.feature.vehicle.details.model.charingStatusItems.BatteryChargingStatusItem
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import vehicle.details.compose.StateCard

@Composable
fun BatteryStatusDataItem(
    batteryStatusItem: UiState<BatteryChargingStatusItem, ErrorState>
) {
    val headlineTextRes = batteryStatusItem.data?.headlineTextRes
    // A missing headline resource yields empty headline text rather than null.
    val headlineText = if (headlineTextRes != null) {
        stringResource(headlineTextRes)
    } else {
        ""
    }
    val estTimeText = stringResource(StringResources.finish_time)
    // Only InProgress gets supporting text: the finish-time label, a space, then the formatted
    // timeToFullChargeMins. A null from the formatter leaves no supporting text.
    val estTimeTextWithValue = when (val data = batteryStatusItem.data) {
        is BatteryChargingStatusItem.InProgress -> {
            val formattedTime = TimeFormatter.formatTimeOffset(data.timeToFullChargeMins)
            formattedTime?.let { "$estTimeText $it" }
        }

        else -> null
    }

    val contentColor = Colors.text_primary
    // In progress and completed use the normal track colour, fault, paused and stopped use the
    // fault colour, and all other statuses get no track colour.
    val color = when (val data = batteryStatusItem.data) {
        is BatteryChargingStatusItem.InProgress,
        is BatteryChargingStatusItem.Completed,
            -> FordTheme.colors.trackBattery

        is BatteryChargingStatusItem.Fault,
        is BatteryChargingStatusItem.Paused,
        is BatteryChargingStatusItem.Stopped,
            -> FordTheme.colors.trackBatteryFault

        is BatteryChargingStatusItem.StationNotCompatible,
        is BatteryChargingStatusItem.StationNotDetected,
        is BatteryChargingStatusItem.NotPluggedIn,
        is BatteryChargingStatusItem.Unknown,
        is BatteryChargingStatusItem.Unrecognized,
        is BatteryChargingStatusItem.Scheduled,
            -> null
    }
    val iconId = batteryStatusItem.data.iconRes

    // Unlike the track colour, Scheduled gets the battery icon tint here, and fault, paused and
    // stopped use the title colour.
    val iconTint = when (val data = batteryStatusItem.data) {
        is BatteryChargingStatusItem.InProgress,
        is BatteryChargingStatusItem.Completed,
        is BatteryChargingStatusItem.Scheduled,
            -> FordTheme.colors.iconBattery

        is BatteryChargingStatusItem.Fault,
        is BatteryChargingStatusItem.Paused,
        is BatteryChargingStatusItem.Stopped,
            -> FordTheme.colors.title

        is BatteryChargingStatusItem.StationNotCompatible,
        is BatteryChargingStatusItem.StationNotDetected,
        is BatteryChargingStatusItem.NotPluggedIn,
        is BatteryChargingStatusItem.Unknown,
        is BatteryChargingStatusItem.Unrecognized,
            -> null
    }

    // copy is given the list item data as its first argument, so StateCard receives the same
    // UiState wrapper carrying the display data.
    StateCard(
        state = batteryStatusItem.copy(
            ListItemStandardData(
                headlineText = headlineText,
                supportingText = estTimeTextWithValue,
                supportingTextColor = contentColor,
                progressBarColorTrack = color,
                leadingIcon = iconId,
                leadingIconTint = iconTint
            )
        ),
        testTag = "CharginStatusItemTag",
        shimmerTestTag = "CharginStatusItemShimmerTag"
    )
}
