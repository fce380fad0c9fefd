/*
 * Lays out placeholder blocks in the shape of an issue card inside a Column padded 16dp on every
 * side. The header row pairs a tall rounded block with two stacked bars. A divider comes next,
 * then a small outlined button labelled with the report_issue string. Each block is a
 * LoadingPlaceholder under the alias SkeletonBox, and its size is fixed in dp.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.placeholder.LoadingPlaceholder as SkeletonBox
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import app.ui.components.SmallSize
import app.resources.StringResources

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

val IssueCardContent: @Composable ColumnScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Top, modifier = Modifier.padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.Start) {
            // Clip comes after size, so the 4dp rounded corners apply to the full 36x44 block.
            SkeletonBox(
                modifier =
                Modifier
                    .size(36.dp, 44.dp)
                    .clip(RoundedCornerShape(4.dp)),
            )

            // The 16dp start padding puts the bars 52dp from the row start: 36dp of block plus
            // 16dp of gap.
            Column(verticalArrangement = Arrangement.Top, modifier = Modifier.padding(start = 16.dp)) {
                SkeletonBox(
                    modifier =
                    Modifier
                        .size(64.dp, 16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .padding(),
                )
                // Padding comes before size, so the 4dp gap lies outside the 81x16 bar. The slot
                // is 20dp tall, and the clip rounds only the bar, not the gap.
                SkeletonBox(
                    modifier =
                    Modifier
                        .padding(top = 4.dp)
                        .size(81.dp, 16.dp)
                        .clip(RoundedCornerShape(4.dp)),
                )
            }
        }
        // The 12dp top padding sets the 1dp divider apart from the header row, and its color is
        // the theme's divider color.
        HorizontalDivider(modifier = Modifier.padding(top = 12.dp), thickness = 1.dp, color = FordTheme.colors.divider)
        // align(Alignment.End) takes the scope of the nearest enclosing Column, so the button row
        // sits at that Column's end edge.
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.End),
        ) {
            val text =
                stringResource(StringResources.report_issue)
            // The click handler is empty, so tapping the button does nothing here.
            ButtonComposables.OutlinedButtonItem(
                ButtonArgs(
                    text = text,
                    onClick = {},
                    buttonSize = SmallSize.SMALL,
                ),
            )
        }
    }
}
