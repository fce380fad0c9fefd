/*
 * Builds a header bar split into two equal halves. On the left, content crossfades whenever
 * showAction changes and is rendered by ConditionalTextLambda from the title and its color. On the
 * right, a single clickable area holds the action label and icon and calls onActionEndClicked.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Colors default to white, and iconRes must be a drawable resource id. The action label also
 * serves as the icon's accessibility description.
 */
@Composable
fun TitleActionRow(
    title: String,
    titleColor: Color = Color.White,
    actionEndText: String,
    actionEndColor: Color = Color.White,
    iconTint: Color = Color.White,
    @DrawableRes iconRes: Int,
    onActionEndClicked: () -> Unit,
    showAction: Boolean
) {
    Row(
        modifier = Modifier
            .background(color = FordTheme.colors.background)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 38.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // During the fade, both the old and the new showAction values are rendered through the
        // lambda. The color is passed as the Long bit pattern of the packed Color value.
        Crossfade(
            modifier = Modifier.weight(0.5f),
            targetState = showAction,
            label = "",
            content = { ConditionalTextLambda(title, titleColor.value.toLong())(it) },
        )
        // The whole half-width row is clickable, so a tap on the label, spacer or icon triggers
        // the same callback.
        Row(
            modifier = Modifier
                .clickable(onClick = onActionEndClicked)
                .fillMaxWidth()
                .weight(weight = 0.5f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A single line with an ellipsis keeps a long label from pushing the icon out of its
            // half.
            Text(
                text = actionEndText,
                color = actionEndColor,
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Spacing and icon size come from the Material button defaults, so the label and icon
            // match a standard button with an icon.
            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = actionEndText,
                modifier = Modifier.size(ButtonDefaults.IconSize),
                tint = iconTint,
            )
        }
    }
}
