/*
 * Renders a full-width clickable card for one message list entry from a ListMessageUiState. An
 * optional coloured stripe runs down the left edge, then a text column with the title, up to two
 * lines of description and an optional last-updated line, then an optional trailing chevron. The
 * enabled flag switches the title and description to the disabled text colour and hides the
 * stripe. A tap is forwarded to the state's onClick.
 */
package app.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.resources.Drawables as IconResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleStyle

@Composable
fun ListMessageCard(data: ListMessageUiState) {
    // The disabled container colour equals the normal surface, so the card background looks the
    // same whatever the card's enabled state.
    Card(
        onClick = { data.onClick() },
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = FordTheme.colors.surface,
            disabledContainerColor = FordTheme.colors.surface
        )
    ) {
        // IntrinsicSize.Min gives this row the height of its tallest child, so the stripe's
        // fillMaxHeight stretches to match the text column rather than an unbounded height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The stripe appears only when a colour is set and the item is enabled; otherwise no 4
            // dp strip is drawn, and the text starts 20 dp from the card edge instead of 24 dp.
            data.color?.also {
                if (data.enabled) {
                    Box(
                        modifier = Modifier
                            .background(it)
                            .width(4.dp)
                            .fillMaxHeight(),
                    )
                }
            }

            Row(horizontalArrangement = Arrangement.Start) {
                // weight(1f) gives the text column all the width left after the chevron, which
                // keeps the chevron pinned to the right edge.
                Column(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 12.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Disabled items use the same disabledText colour for both title and
                    // description.
                    val titleColor = if (data.enabled) FordTheme.colors.primaryText else FordTheme.colors.disabledText
                    Text(
                        text = data.title,
                        color = titleColor,
                        style = titleStyle,
                    )

                    val bodyColor = if (data.enabled) FordTheme.colors.secondaryText else FordTheme.colors.disabledText
                    Text(
                        text = data.description,
                        modifier = Modifier.padding(top = 4.dp),
                        color = bodyColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = bodySmall,
                    )
                    // if lastUpdated is provided, show it, else do not
                    data.lastUpdated?.let {
                        // Unlike the title and description, this line keeps the bodyText colour
                        // whether or not the item is enabled, and it is cut to one line.
                        Text(
                            text = it,
                            modifier = Modifier.padding(top = 4.dp),
                            color = FordTheme.colors.bodyText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = bodySmall,
                        )
                    }

                    // Acts as 12 dp bottom padding, matching the 12 dp top padding on the column.
                    Spacer(modifier = Modifier.size(12.dp))
                }
                if (data.showChevron) {
                    // The chevron is decorative, so it has no content description, and it is
                    // centred vertically against the height of the text column.
                    Icon(
                        painter = painterResource(IconResources.ic_caret_right_primary),
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically),
                        contentDescription = null,
                        tint = FordTheme.colors.icon,
                    )
                }
            }
        }
    }
}
