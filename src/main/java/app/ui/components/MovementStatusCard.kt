/*
 * Builds a card's content as a column-scoped composable lambda. A header row shows a title and
 * caption beside the movement status, and a divider separates it from a body text with its own
 * caption below.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.model.MovementStatus

/**
 * captionText is shown under the title in the header and textCaption under the body, so the two
 * are separate values.
 */
fun MovementStatusCard( textBody: String?, textCaption: String?, movementStatus: MovementStatus?, textTitle: String, captionText: String?, ): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A weight of 1 lets the title column take the width left over after the status row,
            // which pushes the status to the end.
            Column(modifier = Modifier.weight(1f)) {
                PlainText(title = textTitle)
                SubtitleText(subtitle = captionText)
            }
            MovementStatusRow(movementStatus)
        }
        // Equal 16 dp gaps set the divider apart from both the header and the body.
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(thickness = 1.dp, color = FordTheme.colors.divider)
        Spacer(modifier = Modifier.height(16.dp))
        TitleText(title = textBody)
        CaptionText(caption = textCaption)
    }
}
