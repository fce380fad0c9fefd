/*
 * Draws a centered info panel that stacks an image, a title and body text in a column that can
 * scroll vertically. Like the action card, the class is a composable lambda over a ColumnScope, so
 * an instance can be passed directly as column content. Compose supplies the scope when it calls
 * invoke, and with makes that scope the receiver for the layout block.
 */
package app.fleet.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium

internal class ScrollableInfoContent(
    private val imageResId: Int,
    private val title: String,
    private val bodyText: String,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // verticalScroll with a remembered scroll state lets content taller than the space be
        // scrolled and keeps the scroll position across recompositions. The 8 dp side padding
        // comes after the scroll modifier, so it insets the scrolling content. Arrangement.Center
        // and CenterHorizontally center the children on both axes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 8.dp, end = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative. The 16 dp bottom padding
            // separates it from the title.
            Image(
                modifier = Modifier.padding(bottom = 16.dp),
                painter = painterResource(id = imageResId),
                contentDescription = null
            )
            // The title and body take titleColor and subtitleColor from the FordTheme palette and
            // are center-aligned. A 4 dp gap separates the title from the body.
            Text(
                modifier = Modifier.padding(bottom = 4.dp),
                color = FordTheme.getColors().titleColor,
                text = title,
                textAlign = TextAlign.Center,
                style = titleMedium
            )
            Text(
                color = FordTheme.getColors().subtitleColor,
                text = bodyText,
                textAlign = TextAlign.Center,
                style = bodySmall
            )
        }
    }
}
