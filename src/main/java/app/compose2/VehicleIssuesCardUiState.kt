/*
 * Draws a vehicle issues card in Compose from a VehicleIssuesCardUiState. The card has a status
 * header with an icon, a title and a subtitle, then a bulleted list of issues with optional extra
 * text, a divider and a report button. The UiState overload picks the path: Content data is cast
 * and drawn by the detailed overload, and every other state draws a placeholder card with the same
 * width and background. Taps go to the two callbacks held in the state, so these composables keep
 * no state of their own.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.health.ui.IssueCardColumnContent
import app.resources.AppResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import app.ui.components.SmallSize
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium

/**
 * Tapping anywhere on the card calls onCardClicked, while the outlined button at the bottom passes
 * its own clicks to onReportIssueClicked.
 */
@Composable
fun show(
    modifier: Modifier,
    data: VehicleIssuesCardUiState
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                data.onCardClicked.invoke()
            },
        colors = CardDefaults.cardColors(containerColor = FordTheme.instance.getColors().cardBackground)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(Modifier.fillMaxWidth()) {
                // A null contentDescription marks the icon as decorative for accessibility, and
                // Color.Unspecified draws the drawable in its own colors instead of tinting it.
                Icon(
                    painterResource(data.iconStatusRes),
                    contentDescription = null, tint = Color.Unspecified
                )
                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        data.titleStatusText, color = FordTheme.instance.getColors().primaryText, style = titleMedium
                    )
                    Text(
                        data.subtitleStatusText,
                        modifier = Modifier.padding(top = 4.dp),
                        color = FordTheme.instance.getColors().secondaryText, style = bodySmall
                    )
                }
            }
            Column(
                modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Issues get one row each, in list order. An empty list draws no rows, so only
                // this column's padding and any extras text remain.
                for (issue in data.issuesList) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The row is laid out as an 8dp indent, the bullet, a 4dp gap and then the
                        // text with a further 4dp start padding. Because of this, a second wrapped
                        // line of an issue lines up under its first line and not under the bullet.
                        Spacer(modifier = Modifier.size(8.dp))
                        Text(
                            text = "\u2022", color = FordTheme.instance.getColors().secondaryText,
                            style = bodySmall
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        // Long issue text is cut at two lines and ends with an ellipsis, which
                        // caps each row's height.
                        Text(
                            text = issue,
                            modifier = Modifier.fillMaxWidth().padding(start = 4.dp),
                            color = FordTheme.instance.getColors().secondaryText, style = bodySmall,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
                // A null value hides this line. An empty string would still draw an empty Text
                // with its 12dp bottom padding.
                if (data.issuesExtrasText != null) {
                    Text(
                        text = data.issuesExtrasText,
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        color = FordTheme.instance.getColors().secondaryText,
                        style = bodySmall
                    )
                }
            }
            HorizontalDivider(thickness = 1.dp, color = FordTheme.instance.getColors().divider)

            // align(Alignment.End) places the button row at the right edge of the outer Column,
            // below the divider.
            Row(Modifier.padding(top = 8.dp).align(Alignment.End), Arrangement.Start) {
                val s = stringResource(AppResources.StringResources.report_issue)

                ButtonComposables.OutlinedButtonItem(
                    ButtonArgs(
                        text = s,
                        onClick = data.onReportIssueClicked,
                        buttonSize = SmallSize.SMALL
                    )
                )
            }
        }
    }
}

/**
 * Content data must be a VehicleIssuesCardUiState, or the cast throws ClassCastException. Every
 * other UiState subtype shows the placeholder card.
 */
@Composable
fun show(uiState: UiState<*, ErrorState>, modifier: Modifier) {
    when (uiState) {
        is UiState.Content -> {
            show(modifier, uiState.data as VehicleIssuesCardUiState)
        }
        else -> {
            showPlaceholderCard(modifier = modifier)
        }
    }
}

/**
 * Uses the same width, wrapped height and background as the real card but has no click handler,
 * and its body comes from IssueCardColumnContent.content.
 */
@Composable
fun showPlaceholderCard(modifier: Modifier) {

    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = FordTheme.instance.getColors().cardBackground),
        content = IssueCardColumnContent.content
    )
}
