/*
 * Draws the body of a checklist tile as an object that can be passed wherever a composable content
 * block with a ColumnScope receiver is expected. An animation sits on top, and below it a
 * full-width row on the surface colour holds a title and a status line on the left and an optional
 * icon on the right. The tile state decides the status text, its colour and which trailing icon
 * appears. The position is passed only to the caret badge.
 */
package app.productivity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Because the class implements the composable function type, the object itself is the content
 * block, and invoke is what the caller runs.
 */
class ChecklistTileContent(val state: ChecklistTileState, val position: Int) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column {
            // The animation is drawn above the row, so it lies outside the row's surface
            // background.
            ChecklistAnimation()

            // IntrinsicSize.Max makes the row as tall as its tallest child, so bottom alignment
            // lines the trailing icon up with the bottom of the text column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(FordTheme.colors.surface)
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                Column(verticalArrangement = Arrangement.Top) {
                    Text(
                        text = stringResource(StringResources.inspection),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                        color = FordTheme.colors.textPrimary,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // Each Success case maps to one string, and Error joins two strings with ". "
                    // between them. Any other state gives an empty string, but the Text below is
                    // still laid out with its padding.
                    val stateDescription = when (state) {
                        is ChecklistTileState.Success.NotCompleted -> stringResource(StringResources.due_today)
                        is ChecklistTileState.Success.Completed -> stringResource(StringResources.youre_up_to_date)
                        is ChecklistTileState.Error -> stringResource(StringResources.update_failed) + ". " +
                            stringResource(StringResources.pull_to_refresh)
                        else -> ""
                    }
                    Text(
                        text = stateDescription,
                        modifier = Modifier
                            .padding(start = 16.dp, bottom = 16.dp)
                            .testTag("TILE_STATE_DESCRIPTION"),
                        color = if (state == ChecklistTileState.Error) {
                            FordTheme.colors.textError
                        } else {
                            FordTheme.colors.textSecondary
                        },
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // A not-completed tile shows the caret with a badge for its position, and a
                // completed tile shows the accept icon. Other states show nothing, leaving the
                // text column alone in the row.
                when (state) {
                    is ChecklistTileState.Success.NotCompleted -> CaretWithBadge(position)
                    is ChecklistTileState.Success.Completed -> AcceptIcon()
                    else -> {}
                }
            }
        }
    }
}
