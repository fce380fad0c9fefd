/*
 * Draws the banner headline on one line and cuts longer text with an ellipsis.
 */
package notification.settings.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.headlineTextStyle

@Composable
fun TitleContent(banner: BannerData) {
    // A null headlineTextColor becomes Color.Unspecified, which leaves the color to the style or
    // the surrounding content color. The 24dp minimum height together with wrapContentHeight
    // centers a shorter line vertically within that height.
    Text(
        text = banner.headlineText,
        color = banner.headlineTextColor ?: Color.Unspecified,
        modifier = Modifier
            .defaultMinSize(minHeight = 24.dp)
            .wrapContentHeight(align = Alignment.CenterVertically),
        style = headlineTextStyle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
