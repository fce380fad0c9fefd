/*
 * Lays out a trip card. An outlined card holds a summary row of distance, duration and driver
 * name, two stat items pairing the start and end times with their addresses, an optional row of
 * event images, and an optional text button. One showLoader flag flows from TripCard into the
 * summary row and each stat item, swapping text for placeholder shapes. The card and the button
 * report clicks through separate callbacks.
 */
package app.driver.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import app.fleet.compose.SpacerComposables.SkeletonBar as LoadingBar
import app.ui.placeholder.PlaceholderBox
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.labelSmall

/* ---------------------------------------------------------
   TRIP CARD
--------------------------------------------------------- */

@Composable
fun TripCard(
    modifier: Modifier = Modifier,
    distance: String,
    duration: String,
    driverName: String,
    startTime: String,
    endTime: String,
    startAddress: String,
    endAddress: String,
    eventImages: List<Int>,
    showLoader: Boolean,
    isEnable: Boolean = false,
    onCardClicked: () -> Unit,
    onButtonClicked: () -> Unit,
) {
    // This theme color becomes the container color passed to CardDefaults.cardColors.
    val cardColor = FordTheme.colors.surfaceContainer

    // The padding comes after fillMaxWidth, so the visible card is inset 16 dp on each side.
    OutlinedCard(
        onClick = onCardClicked,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(cardColor)
    ) {
        TripSummaryRow(
            distance = distance,
            duration = duration,
            driverName = driverName,
            showLoader = showLoader
        )

        // StatsSection takes value, unit, value, unit, so this order pairs the start time with the
        // start address and the end time with the end address. Each address shows as the label
        // under its time.
        StatsSection(startTime, startAddress, endTime, endAddress, showLoader)

        // An empty list adds nothing here, not even spacing.
        EventImagesRow(eventImages = eventImages)

        // isEnable defaults to false, so the button appears only when a caller opts in. It uses
        // the same label slot as kind 0 in ActionButtonContent.
        if (isEnable) {
            TextButton(onClick = onButtonClicked, content = DriverUiSlots.textButtonContent)
        }
    }
}

/* ---------------------------------------------------------
   TRIP SUMMARY ROW
--------------------------------------------------------- */

@Composable
fun TripSummaryRow(
    distance: String,
    duration: String,
    driverName: String,
    showLoader: Boolean
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(16.dp)
    ) {
        // While loading, one placeholder bar replaces all three captions. Its 56 dp end padding
        // keeps it shorter than the full row.
        if (showLoader) {
            // Distance/Duration placeholder line
            PlaceholderBox(
                Modifier
                    .fillMaxWidth()
                    .padding(end = 56.dp)
                    .height(16.dp),
                RoundedCornerShape(4.dp)
            )
        } else {
            // Each caption is single-line and ellipsized, so a long driver name is cut off rather
            // than wrapped.
            CaptionText(distance)
            DotSeparator()
            CaptionText(duration)
            DotSeparator()
            CaptionText(driverName)
        }
    }
}

/* ---------------------------------------------------------
   SMALL REUSABLE TEXT COMPONENTS
--------------------------------------------------------- */

@Composable
internal fun CaptionText(text: String) =
    Text(
        text = text,
        color = FordTheme.colors.outline,
        style = bodySmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )

/**
 * As a RowScope extension it can align itself vertically. Padding of 8 dp around a 4 dp circle
 * makes each separator 20 dp square.
 */
@Composable
internal fun RowScope.DotSeparator() =
    Icon(
        painter = painterResource(AppResources.Drawables.ic_circle),
        contentDescription = "dot",
        tint = FordTheme.colors.outline,
        modifier = Modifier
            .padding(8.dp)
            .size(4.dp)
            .align(Alignment.CenterVertically)
    )

/* ---------------------------------------------------------
   EVENT IMAGES ROW
--------------------------------------------------------- */

@Composable
fun EventImagesRow(eventImages: List<Int>) {
    // Returning early means no LazyRow is emitted, so an empty list leaves no 8 dp top gap.
    if (eventImages.isEmpty()) return

    LazyRow(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
        content = {
            items(eventImages) {
                // Each Int is used as a drawable resource id. The 8 dp horizontal padding sits
                // inside the 64 dp size, so the image draws 48 dp wide and 64 dp tall.
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                    modifier = Modifier
                        .size(64.dp)
                        .padding(horizontal = 8.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    )
}

/* ---------------------------------------------------------
   Stats section
--------------------------------------------------------- */
@Composable
fun StatsSection(
    value1: String,
    unit1: String,
    value2: String,
    unit2: String,
    showLoader: Boolean
) {
    // The first stat gets 24 dp of bottom spacing to set it apart from the second, which gets 16
    // dp.
    StatItem(showLoader, value1, unit1, 24.dp)
    StatItem(showLoader, value2, unit2, 16.dp)
}

// Shows a value above its label, or placeholders while loading; start is the bottom spacing.
@Composable
internal fun StatItem(showLoader: Boolean, value: String, unit: String, start: Dp) {
    // The value and the label are switched by separate checks. Loading emits a 56 dp box, a
    // loading bar and a 140 dp box, while loaded data emits two texts.
    if (showLoader) {
        PlaceholderBox(
            Modifier
                .width(56.dp)
                .height(16.dp),
            RoundedCornerShape(4.dp)
        )
    } else {
        // The 4 dp bottom padding separates the value from its label below.
        Text(
            text = value,
            color = FordTheme.colors.onSurface,
            style = bodySmall,
            modifier = Modifier.padding(bottom = 4.dp),
            overflow = TextOverflow.Ellipsis
        )
    }
    if (showLoader) {
        // This bar fills the width except for 56 dp at the end, and sits 4 dp below the first
        // placeholder.
        LoadingBar(
            4f,
            Modifier
                .fillMaxWidth()
                .padding(end = 56.dp, top = 4.dp)
                .height(16.dp)
        )
        // Using start as the bottom padding gives the placeholder the same spacing below it as the
        // loaded label.
        PlaceholderBox(
            Modifier
                .padding(top = 4.dp, bottom = start)
                .width(140.dp)
                .height(16.dp),
            RoundedCornerShape(4.dp)
        )
    } else {
        // The label uses the variant color and a smaller style, which sets it below the value.
        Text(
            text = unit,
            color = FordTheme.colors.onSurfaceVariant,
            style = labelSmall,
            modifier = Modifier.padding(bottom = start)
        )
    }
}
