package charging.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.resources.Drawables
import app.resources.StringResources
import app.ui.cards.PickerComponents

import com.melbevan.weldevex.feature.home.charging.model.ChargeHistoryCardData
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.displayLarge
import com.melbevan.weldevex.lib.ui.compose.themes.labelStyle
import com.melbevan.weldevex.lib.ui.compose.themes.unitStyle

import java.time.Month

/*
 * Composable functions for the charge history card and its helper components
 * (title, download icon, energy value, labels).
 */

/**
 * Composable function for the charge history card container.
 *
 * Shows a month/year picker dialog while its saved flag is set.
 *
 * @param data Charge history data for the card
 * @param onMonthYearSelected Lambda invoked with the month and year picked in the dialog
 * @param onDownloadClicked Lambda handed to the card content for the download action
 */
@Composable
fun ChargeHistoryCard(
    modifier: Modifier,
    data: ChargeHistoryCardData,
    onMonthYearSelected: (Month, Int) -> Unit,
    onDownloadClicked: () -> Unit
) {
    val colors = FordTheme.colors
    val cardShape = RoundedCornerShape(8.dp)
    // rememberSaveable also keeps the flag across configuration changes, so an open picker comes
    // back after rotation.
    val showDatePickerState = rememberSaveable { mutableStateOf(value = false) } // Restore on process recreation
    var showDatePicker by showDatePickerState

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
            ),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = colors.cardSurface)
    ) {
        // The content gets the flag's state; setting it to true is what opens the picker dialog
        // below.
        ChargeHistoryCardContent(
            showDatePickerState,
            data,
            Modifier,
            onDownloadClicked,
        )
    }

    // Month/Year Picker Dialog
    if (showDatePicker) {
        // Only onDismiss clears the flag here; onMonthYearSelected does not touch it.
        PickerComponents.MonthYearDialog(
            data = data.datePickerData,
            onMonthYearSelected = onMonthYearSelected,
            onDismiss = { showDatePicker = false }
        )
    }
}

/**
 * Title for the charge history card.
 */
@Composable
fun ChargeHistoryTitle() {
    val colors = FordTheme.colors
    // One line with no soft wrap, so a long localized title ends in an ellipsis instead of making
    // the header taller. The 24dp minimum height matches the download icon, and the text is
    // centered vertically within it.
    Text(
        text = stringResource(StringResources.charge_history),
        modifier = Modifier
            .defaultMinSize(minHeight = 24.dp)
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(end = 16.dp),
        style = labelStyle,
        color = colors.primaryText,
        textAlign = TextAlign.Center,
        softWrap = false,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}


/**
 * Download icon for the charge history card.
 *
 * @param enabled Whether the icon is tinted as enabled or as disabled
 */
@Composable
fun DownloadButton(enabled: Boolean) {
    // Icon color changes based on whether button is enabled or disabled
    val colors = FordTheme.colors
    // The padding and size give a 56dp wide (16 + 24 + 16) by 52dp tall (12 + 24 + 16) area around
    // the glyph.
    Icon(
        painter = painterResource(id = Drawables.ic_download),
        contentDescription = null,
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .size(24.dp),
        tint = if (enabled) {
            colors.enabledIcon
        } else {
            colors.disabledIcon
        }
    )
}

/**
 * Single-line text built from a format string resource.
 *
 * @param textResId the string resource ID
 * @param count the value inserted into the format string
 */
@Composable
fun FormattedText(textResId: Int, count: Int = 0) {
    val colors = FordTheme.colors
    // count is the format argument and defaults to 0. For a resource like "%d sessions" and count
    // 3, this shows "3 sessions".
    Text(
        text = stringResource(textResId, count),
        modifier = Modifier.defaultMinSize(minHeight = 24.dp),
        style = labelStyle,
        color = colors.secondaryText,
        softWrap = false,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Energy value display with large number and unit.
 * @param energy The energy value to display
 */
@Composable
fun EnergyValueText(energy: String) {
    val colors = FordTheme.colors
    Text(
        text = buildAnnotatedString {
            // energy is shown exactly as passed, with no number formatting applied here.
            withStyle(displayLarge.toSpanStyle()) {
                append(energy)
            }
            withStyle(unitStyle.toSpanStyle()) {
                // The unit is a fixed, unlocalized string with a leading space. For example,
                // "12.5" renders as "12.5 kWh", with the number in displayLarge and the unit in
                // unitStyle.
                append(" kWh")
            }
        },
        color = colors.primaryText
    )

}
