/*
 * Shows either a fixed-size loading placeholder or a single-line label in the given color followed
 * by caller-supplied trailing content. The isAbsent flag chooses the branch, and both branches use
 * the same padding, so the label appears where the placeholder was.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.reflect.placeholder

@Composable
internal fun LabelRow(
    name: String,
    tone: Color,
    isAbsent: Boolean,
    extras: @Composable () -> Unit
) {
    // While isAbsent is true, name, tone and extras are not used at all.
    if (isAbsent) {
        // Fixed-size loading placeholder shown instead of the label
        placeholder(
            Modifier
                .padding(start = (16).dp, end = (16).dp, top = (8).dp, bottom = (16).dp)
                .clip(shape = RoundedCornerShape((8).dp))
                .width((323).dp)
                .height((35).dp)
        )
    } else {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f, false) lets the text shrink to leave room for extras without stretching
            // to fill the row. A short label keeps extras right beside it, and a long one is cut
            // with an ellipsis instead of pushing extras out.
            Text(
                text = name,
                color = tone,
                modifier = Modifier
                    .padding(start = (16).dp, end = (16).dp, top = (8).dp, bottom = (16).dp)
                    .weight(1f, false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.displayMedium
            )
            // Drawn inside the same Row, so the extra content is vertically centred against the
            // label.
            extras()
        }
    }
}
