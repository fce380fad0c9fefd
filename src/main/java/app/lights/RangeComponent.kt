/*
 * Draws a vehicle's range row in Compose from a UiState. Loaded content becomes icons, level
 * texts, an optional divider and a range label, loading shows a shimmer placeholder, and any other
 * state draws nothing. RangeContent switches on the state, and RangeComponent chooses one of two
 * layouts using the hybridLayout flag. Both layouts are built from the same icon and text helpers,
 * and each helper draws nothing when its value is null. Every helper uses isEnabled to pick
 * enabled or disabled theme colors, and the text helpers also use it to pick a bold or regular
 * title style.
 */
package app.lights

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.shimmer.Shimmer
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium
import com.melbevan.weldevex.lib.ui.compose.themes.titleMediumBold

@Composable
fun RangeIcon(iconRes: Int?, isSelected: Boolean, isEnabled: Boolean) {
    iconRes?.let { res ->
        val painter = painterResource(res)
        // Cases are checked in order: when enabled, isSelected false gives selectedIconColor and
        // true gives enabledIconColor. When disabled, isSelected is ignored.
        val iconColor = when {
            isEnabled && !isSelected -> FordTheme.instance.colors.selectedIconColor
            isEnabled -> FordTheme.instance.colors.enabledIconColor
            else -> FordTheme.instance.colors.disabledIconColor
        }

        // The visual content description is null, and the semantics description is set to the
        // resource id as decimal text, so tests find the icon by its drawable id.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.semantics { contentDescription = res.toString() },
            tint = iconColor
        )
    }
}

@Composable
fun PaddedRangeIcon(iconRes: Int?, isEnabled: Boolean) {
    iconRes?.let { res ->
        val painter = painterResource(res)
        val iconColor = when {
            isEnabled -> FordTheme.instance.colors.enabledIconColor
            else -> FordTheme.instance.colors.disabledIconColor
        }
        // Size comes before padding, so the 2dp end padding sits inside the 16dp box and the glyph
        // gets 14dp of width.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .padding(end = 2.dp),
            tint = iconColor
        )
    }
}

@Composable
fun ClickableRangeIcon(iconRes: Int?, isEnabled: Boolean) {
    iconRes?.let { res ->
        val painter = painterResource(res)
        val iconColor = when {
            isEnabled -> FordTheme.instance.colors.enabledIconColor
            else -> FordTheme.instance.colors.disabledIconColor
        }

        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.semantics { onClick { true }; contentDescription = res.toString() },
            tint = iconColor
        )
    }

}

/**
 * Emits straight into the caller's Row, so call order is the left-to-right order on screen. A part
 * whose value is null emits nothing and takes no space.
 */
@Composable
fun RangeBar(
    range: VehicleRangeData,
    isEnabled: Boolean
) {

    // The battery icon's selected state is taken from isRangeIndicatorOverThreshold.
    RangeIcon(range.batteryIconRes, isEnabled = isEnabled, isSelected = range.isRangeIndicatorOverThreshold)
    ClickableRangeIcon(range.fuelIconRes, isEnabled)
    // With no charge icon, an 8dp spacer keeps the gap, because PaddedRangeIcon draws nothing for
    // null.
    if (range.chargeIcon == null) {
        Spacer(modifier = Modifier.width(8.dp))
    }
    PaddedRangeIcon(range.chargeIcon, isEnabled)
    RangeText(range.batteryLevel, isEnabled)
    RangeText(range.fuelLevel, isEnabled)

    // fillMaxHeight works here because RangeComponent's Row has IntrinsicSize.Min height, so the
    // divider matches the tallest sibling rather than growing without bound.
    if (range.divider) {
        val dividerColor = when {
            isEnabled -> FordTheme.instance.colors.dividerActiveColor
            else -> FordTheme.instance.colors.dividerInactiveColor
        }
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = dividerColor
        )
    }
    RangeLabel(range.range, range.isRangeError, isEnabled)
}

/**
 * This layout always draws the divider, puts the fuel icon and fuel text after it with 8dp
 * spacers, and never draws the range label.
 */
@Composable
fun RangeBarAlternate(
    range: VehicleRangeData,
    isEnabled: Boolean
) {
    RangeIcon(range.batteryIconRes, isEnabled = isEnabled, isSelected = range.isRangeIndicatorOverThreshold)
    if (range.chargeIcon == null) {
        Spacer(modifier = Modifier.width(8.dp))
    }
    PaddedRangeIcon(range.chargeIcon, isEnabled)
    RangeText(range.batteryLevel, isEnabled)
    val dividerColor = when {
        isEnabled -> FordTheme.instance.colors.dividerActiveColor
        else -> FordTheme.instance.colors.dividerInactiveColor
    }

    VerticalDivider(
        modifier = Modifier
            .fillMaxHeight()
            .width(1.dp),
        color = dividerColor
    )
    Spacer(modifier = Modifier.width(8.dp))
    ClickableRangeIcon(range.fuelIconRes, isEnabled)
    Spacer(modifier = Modifier.width(8.dp))
    RangeText(range.fuelLevel, isEnabled)
}

@Composable
fun RangeLabel(
    text: String?,
    isRangeError: Boolean,
    isEnabled: Boolean
) {
    // The style is chosen before the null check but is only used when text is present and there is
    // no range error.
    val selectedTheme = when {
        isEnabled -> titleMediumBold
        else -> titleMedium
    }

    text?.let {
        // Enabled wins over error, so the error color shows only when the bar is disabled and
        // isRangeError is true.
        val labelColor = when {
            isEnabled -> FordTheme.instance.colors.activeTextColor
            isRangeError -> FordTheme.instance.colors.errorTextColor
            else -> FordTheme.instance.colors.inactiveTextColor
        }

        // An error label always uses bodyMedium, whatever isEnabled is. Turning off
        // includeFontPadding removes the extra font padding above and below the text.
        val typography = if (isRangeError) {
            MaterialTheme.typography.bodyMedium.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
        } else {
            selectedTheme.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
        }
        Text(
            modifier = Modifier.padding(start = 8.dp, top = 1.dp),
            text = it,
            color = labelColor,
            style = typography
        )
    }
}

@Composable
fun RangeText(text: String?, isEnabled: Boolean) {

    val selectedTheme = when {
        isEnabled -> titleMediumBold
        else -> titleMedium
    }

    text?.let {

        // The 8dp end padding separates consecutive texts, for example the battery and fuel levels
        // in RangeBar.
        val textModifier = Modifier.padding(top = 1.dp, end = 8.dp)

        val textColor = when {
            isEnabled -> FordTheme.instance.colors.activeTextColor
            else -> FordTheme.instance.colors.inactiveTextColor
        }

        Text(
            modifier = textModifier,
            text = it,
            color = textColor,
            style = selectedTheme.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
        )
    }
}

@Composable
fun RangeComponent(
    state: VehicleRangeData,
    isEnabled: Boolean
) {
    // The intrinsic minimum height gives the row a finite height that the dividers can fill. The
    // test tag lets UI tests locate the row.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp)
            .testTag("Range Component"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (state.hybridLayout) RangeBarAlternate(state, isEnabled)
        else RangeBar(state, isEnabled)
    }
}

@Composable
fun RangeContent(range: UiState<*, ErrorState>?, isEnabled: Boolean = true) {
    // Content data is cast without a check, so a Content holding anything other than
    // VehicleRangeData throws ClassCastException. Null and all non-loading, non-content states
    // render nothing.
    when (range) {
        is UiState.Content<*, *> -> RangeComponent(range.data as VehicleRangeData, isEnabled)
        is UiState.Loading -> RangeShimmer()
        else -> { }
    }
}

@Composable
fun RangeShimmer() {
    // Padding comes before clip, so the 8dp rounded clip applies to the area inside the 16dp
    // horizontal padding of a box that is at least 200 by 24dp.
    val shape = RoundedCornerShape(8.dp)
    Shimmer(
        modifier = Modifier
            .defaultMinSize(minWidth = 200.dp, minHeight = 24.dp)
            .padding(horizontal = 16.dp)
            .clip(shape)
            .testTag("Range Shimmer")

    )

}
