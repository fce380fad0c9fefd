/*
 * Draws a row-shaped loading skeleton. On the left is a 32dp square block centered vertically, and
 * to its right is a column holding a full-width line over a shorter bar. It uses the same pieces
 * as the vertical card skeleton in a horizontal layout. A shared instance comes from the
 * companion, and the ColumnScope argument is not used.
 */
package app.fleet.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.placeholder.PlaceholderBox as PlaceholderBlock
import placeholder.Placeholder as PlaceholderBar

class PlaceholderRowCard {
    companion object {
        val INSTANCE: PlaceholderRowCard = PlaceholderRowCard()
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The modifier chain is the same as in the vertical card: fill the height, inset 16dp on
        // both sides, then wrap and center the content.
        Row(
            modifier =
                Modifier.fillMaxHeight()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
        ) {
            // align is resolved from the enclosing Row's scope. The column beside the block is 16
            // + 8 + 16 = 40dp tall, so centering the 32dp square leaves 4dp above and 4dp below
            // it.
            PlaceholderBlock(
                4.dp,
                Modifier.size(32.dp)
                    .align(Alignment.CenterVertically),
            )
            // The 16dp start padding separates the text lines from the square. Its children's
            // fillMaxWidth takes the width left in the row after the square.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                PlaceholderBlock(
                    4.dp,
                    Modifier.padding(bottom = 8.dp).height(16.dp).fillMaxWidth(),
                )
                // Here the end padding comes before height, but it is horizontal only, so the bar
                // stays 16dp tall and 48dp shorter than the line above.
                PlaceholderBar(
                    Modifier.fillMaxWidth()
                        .padding(end = 48.dp)
                        .height(16.dp),
                    RoundedCornerShape(4.dp),
                )
            }
        }
    }
}
