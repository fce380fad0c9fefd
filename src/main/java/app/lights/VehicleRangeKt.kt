/*
 * Draws one odometer row in Compose. RangeContent reads the UiState and shows either a rounded
 * loading placeholder or RangeItem, which puts an odometer icon next to the data's text. A long
 * press passes the data, clipboard manager and haptic feedback to CopyOdometerAction, and a plain
 * click runs NoOpAction.
 */
package app.lights

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.placeholder.Placeholder
import app.resources.Drawables
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

@Composable
internal fun RangeItem(
    data: VehicleOdometerData,
) {
    // These composition locals are read here, inside composable scope, so the long-click action,
    // which is not composable, receives them as plain values.
    val clipboardManager = LocalClipboardManager.current
    val haptic = LocalHapticFeedback.current
    // IntrinsicSize.Min sets the row's height to its tallest child's minimum height.
    // combinedClickable is used so that a long press can have its own handler.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp)
            .combinedClickable(
                onClick = NoOpAction,
                onLongClick = CopyOdometerAction(
                    data = data,
                    clipboardManager = clipboardManager,
                    hapticFeedback = haptic,
                ),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(Drawables.ic_odometer_reading),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = FordTheme.colors.iconColor,
        )

        // Font padding is turned off so the text's height follows its glyphs and it stays centred
        // against the 16 dp icon.
        Text(
            text = data.text,
            modifier = Modifier
                .padding(start = 4.dp),
            color = FordTheme.colors.textColor,
            style = MaterialTheme.typography.labelMedium.merge(
                TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            ),
        )
    }
}

@Composable
internal fun RangeContent(
    state: UiState<VehicleOdometerData, ErrorState>,
) {
    // Initial and Loading both show the placeholder. Error is drawn from its data just like
    // Content, so a failure has no separate look here.
    when (state) {
        is UiState.Initial, is UiState.Loading -> {
            LoadingPlaceholder()
        }

        is UiState.Content, is UiState.Error -> {
            RangeItem(
                data = state.data,
            )
        }

        // Other states show nothing.
        else -> {}
    }
}

@Composable
internal fun LoadingPlaceholder() {
    // The minimum size is set before the padding, so it covers the padding too. Clip comes after
    // the padding, so at the minimum size the rounded visible area is 128 − 2×16 = 96 dp wide.
    val shape = RoundedCornerShape(8.dp)
    Placeholder(
        modifier = Modifier
            .defaultMinSize(
                minWidth = 128.dp,
                minHeight = 16.dp,
            )
            .padding(horizontal = 16.dp)
            .clip(shape),
    )
}
