/*
 * Draws a spacer with a fixed size, which LazyListBody uses as its first item.
 */
package app.driver.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fleet.compose.SpacerComposables

object ListItemSpacer {
    @Composable
    fun Content() {
        // Padding comes before width and height in the chain, so the space taken is 88 dp wide (16
        // + 56 + 16) and 32 dp tall (16 + 16).
        SpacerComposables.Spacer(
            4,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .width(56.dp)
                .height(16.dp)
        )
    }
}
