/*
 * Draws the item's headline on one line, in bold or regular medium heading style chosen by the
 * data's isHeadlineBold flag.
 */
package app.listitem

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.HeadingTextStyleBoldMedium
import com.melbevan.weldevex.lib.ui.compose.themes.HeadingTextStyleMedium

/**
 * Headline Text Composable Function
 * @param data Object containing data to be displayed.
 */
@Composable
private fun HeadlineTextLambda(data: ListItemStandardData) {
    // The text is at least 24 dp tall and centred vertically in that space; with soft wrapping off
    // and one line allowed, a long headline ends in an ellipsis.
    Text(
        text = data.headlineText,
        modifier =
            Modifier
                .defaultMinSize(minHeight = 24.dp)
                .wrapContentHeight(Alignment.CenterVertically),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style =
            if (data.isHeadlineBold) {
                // Used when isHeadlineBold is true.
                HeadingTextStyleBoldMedium
            } else {
                HeadingTextStyleMedium
            }
    )
}
