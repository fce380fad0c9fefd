/*
 * Draws one vehicle issue as a row made of a 4dp stripe in the given colour, a text column and a
 * trailing caret. The expanded flag turns the title and date to the accent colour and hides the
 * caret. When showDescription is set, IssueReminders replaces the description text, and together
 * with the placeholder flag it swaps the whole column for skeleton bars. The MutableState is not
 * read here and is only passed on to IssueReminders.
 */
package fleet.issues.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import app.ui.placeholder.Placeholder
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleSmall

@Composable
internal fun ColumnScope.VehicleIssueCard(
    color: Color,
    expandedItemIssueTitle: Boolean,
    isDescriptionPlaceholder: Boolean,
    showDescription: Boolean,
    issue: VehicleIssue,
    reminders: FleetManagerIssueRemindersUiState,
    isOverflowExpanded: MutableState<Boolean>
) {
    // Intrinsic min height sizes the row to its content, so the stripe's fillMaxHeight stretches
    // to match the text column.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        Box(
            modifier = Modifier
                .background(color)
                .width(4.dp)
                .fillMaxHeight()
        )
        // weight(1f) gives the column all the width left after the stripe and the optional caret,
        // which keeps the caret on screen for long titles.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .weight(1f)
        ) {
            // The skeleton shows only when both flags are set. A placeholder request without
            // showDescription falls through to the real text.
            if (isDescriptionPlaceholder && showDescription) {
                // size comes before padding, so the 8dp bottom gap sits inside the 32dp square
                // rather than being added to it.
                Placeholder(
                    modifier = Modifier
                        .size(32.dp)
                        .padding(bottom = 8.dp)
                )
                Placeholder(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .height(16.dp)
                        .fillMaxWidth()
                )
                Placeholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .padding(end = 48.dp)
                )
                // This leaves only the column lambda, so the title, description and date are
                // skipped, while the caret check after the column still runs.
                return@Column
            }
            Text(
                text = issue.displayName,
                color = when (expandedItemIssueTitle) {
                    true -> FordTheme.colors.accent
                    else -> FordTheme.colors.primaryText
                },
                overflow = TextOverflow.Ellipsis,
                style = titleSmall,
                maxLines = 1
            )

            // The expanded flag, reminders, issue and shared state go to IssueReminders under its
            // own parameter names.
            when (showDescription) {
                true -> IssueReminders(
                    isError = expandedItemIssueTitle,
                    issueReminders = reminders,
                    warningIcon = issue,
                    isThresholdRemainderNull = isOverflowExpanded
                )

                else -> Text(
                    overflow = TextOverflow.Ellipsis,
                    style = bodySmall,
                    color = FordTheme.colors.secondaryText,
                    text = issue.description.ifEmpty {
                        // An empty description shows the shared none string instead. ifEmpty is
                        // inline, which is why a composable call is allowed in its lambda.
                        stringResource(id = AppResources.StringResources.none)
                    },
                    maxLines = 2
                )
            }

            Text(
                overflow = TextOverflow.Ellipsis,
                style = bodySmall,
                color = when (expandedItemIssueTitle) {
                    true -> FordTheme.colors.accent
                    else -> FordTheme.colors.tertiaryText
                },
                text = issue.displayDateTime,
                maxLines = 2
            )
        }
        // The caret appears only for collapsed rows and is centred vertically through the row
        // scope's align.
        if (!expandedItemIssueTitle) {
            Icon(
                painter = painterResource(
                    id = AppResources.Drawables.ic_caret_right_primary
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                tint = FordTheme.colors.iconTint
            )
        }
    }
}
