/*
 * Provides the pieces of a vehicle movement card: text slots and a status chip, each of which
 * shows a rounded placeholder while its value is null, plus a card that wraps them. SwipeableCard
 * keeps one anchored drag state for the card's lifetime and moves the card vertically by its
 * offset. It calls onDeselect once the card settles at the End anchor. Taps and a long press that
 * copies the title are handled on the same card, and canSwipe and enabled switch dragging and
 * clicking on and off separately.
 */
package app.ui.components

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleStyle
import com.melbevan.weldevex.lib.ui.model.MovementStatus

import app.reflect.Placeholder

@Composable
internal fun MovementStatusRow(movementStatus: MovementStatus?) {
    // A null status shows a 74×28 dp placeholder; the real row's 28 dp minimum height keeps the
    // chip the same height once loaded.
    if (movementStatus == null) Placeholder(
        Modifier.size(
            74.dp,
            28.dp
        ), RoundedCornerShape(4.dp)
    )
    else Row(
        Modifier
            .defaultMinSize(minHeight = 28.dp)
            .background(FordTheme.colors.cardBackground, RoundedCornerShape(4.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so it is treated as decorative.
        Image(painterResource(movementStatus.statusIcon), null, Modifier.padding(start = 8.dp))
        Text(
            stringResource(movementStatus.description),
            Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            FordTheme.colors.primaryText,
            style = labelMedium
        )
    }
}

/**
 * canSwipe controls only dragging and enabled controls only clicks, so a card whose clicks are
 * disabled can still be swiped away.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SwipeableCard(
    modifier: Modifier,
    vehicleModel: String,
    placeOfArrival: String?,
    title: String?,
    subtitle: String?,
    movementStatus: MovementStatus?,
    canSwipe: Boolean,
    enabled: Boolean,
    shape: Shape = CardDefaults.shape,
    onCopy: (() -> Unit)? = null,
    onDeselect: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    val density = LocalDensity.current
    val vibrator = LocalHapticFeedback.current
    val clipboard = LocalClipboardManager.current

    // The state is remembered without keys, so it and the density captured by its velocity
    // threshold come from the first composition.
    val swipeState = remember {
        // With the positional threshold at half the distance, a drag from 0 settles at End once it
        // passes 75 px. The velocity threshold is 100 dp in pixels, so at density 2 a fling faster
        // than 200 px/s also counts.
        AnchoredDraggableState(
            initialValue = PagerAnchor.Start,
            anchors = DraggableAnchors {
                PagerAnchor.Start at 0f
                // Anchor positions are raw pixels rather than dp, so the travel distance on screen
                // varies with display density.
                PagerAnchor.End at 150f
            },
            positionalThreshold = { distance: Float -> distance / 2 },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            animationSpec = tween()
        )
    }

    // Runs once each time the card settles at End, not while the drag is still under way.
    LaunchedEffect(swipeState.currentValue) { if (swipeState.currentValue == PagerAnchor.End) onDeselect() }

    // On a long press, the title goes to the clipboard only when it is non-null, but onCopy and
    // the haptic pulse run either way.
    Card(
        modifier = modifier
            .fillMaxWidth()
            // Moves the card vertically along with the drag offset
            .offset(remember<Density.() -> IntOffset> { { IntOffset(0, swipeState.requireOffset().roundToInt()) } })
            .anchoredDraggable(swipeState, Orientation.Vertical, enabled = canSwipe)
            .combinedClickable(
                enabled = enabled,
                onClick = onClick,
                onLongClick = {
                    title?.let { clipboard.setText(AnnotatedString(it)) }
                    onCopy?.invoke()
                    vibrator.performHapticFeedback(HapticFeedbackType.LongPress)
                }
            ),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = FordTheme.colors.cardContainer),
    ) {
        // MovementStatusCard returns a composable lambda, which is invoked here inside the card's
        // content.
        MovementStatusCard(
            title, subtitle, movementStatus, vehicleModel, placeOfArrival
        )()
    }
}

@Composable
internal fun TitleText(title: String?) {
    // There is no maxLines, so a long title can wrap across lines and is ellipsized only where the
    // layout constrains it.
    if (title == null) Placeholder(
        Modifier
            .padding(end = 16.dp)
            .height(16.dp)
            .fillMaxWidth(), RoundedCornerShape(4.dp)
    )
    else Text(
        text = title,
        color = FordTheme.colors.primaryText,
        style = titleStyle,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
internal fun SubtitleText(subtitle: String?) {
    // A null subtitle shows a placeholder while loading. A blank subtitle renders nothing, so it
    // takes up no space.
    if (subtitle == null)
        Placeholder(
            Modifier
                .padding(top = 2.dp, end = 16.dp)
                .size(118.dp, 16.dp),
            RoundedCornerShape(4.dp)
        )
    else if (subtitle.isNotBlank()) Text(
        text = subtitle,
        color = FordTheme.colors.secondaryText,
        style = bodySmall,
        modifier = Modifier.padding(top = 2.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
internal fun CaptionText(caption: String?) {
    // Follows the same null and blank rules as SubtitleText, but with 16 dp of top spacing instead
    // of 2 dp.
    if (caption == null)
        Placeholder(
            Modifier
                .padding(top = 16.dp, end = 16.dp)
                .size(118.dp, 16.dp),
            RoundedCornerShape(4.dp)
        )
    else if (caption.isNotBlank()) Text(
        text = caption,
        color = FordTheme.colors.secondaryText,
        style = bodySmall,
        modifier = Modifier.padding(top = 16.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Uses the title style for a string that is never null, limited to one line.
 */
@Composable
internal fun PlainText(title: String) = Text(
    text = title,
    color = FordTheme.colors.primaryText,
    style = titleStyle,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1
)
