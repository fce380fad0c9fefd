/*
 * Draws a static loading skeleton shaped like a vertical card: a 32dp square block, an 8dp spacer,
 * a full-width 16dp line and a shorter 16dp bar. A shared instance is exposed through the
 * companion, and the ColumnScope argument is not used in the body.
 */
package app.fleet.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.placeholder.PlaceholderBox as PlaceholderBlock
import placeholder.Placeholder as PlaceholderBar

class PlaceholderCard {
    companion object {
        val INSTANCE: PlaceholderCard = PlaceholderCard()
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The chain fills the height, insets 16dp on both sides, then wraps content, so the column
        // is measured at its content's size and centered in the padded area.
        Column(
            modifier =
                Modifier.fillMaxHeight()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            PlaceholderBlock(4.dp, Modifier.size(32.dp))
            Spacer(modifier = Modifier.height(8.dp))
            // Padding comes before height in the chain, so the 8dp gap lies below the 16dp-tall
            // line rather than inside it.
            PlaceholderBlock(
                4.dp,
                Modifier.padding(bottom = 8.dp).height(16.dp).fillMaxWidth(),
            )
            // The end padding is applied after fillMaxWidth, so this bar is 48dp narrower than the
            // line above it.
            PlaceholderBar(
                Modifier.fillMaxWidth().height(16.dp).padding(end = 48.dp),
                RoundedCornerShape(4.dp),
            )
        }
    }
}
