/*
 * Draws a loading skeleton for one issue card: three 16 dp bars stacked with 8 dp and 4 dp gaps
 * inside 16/12 dp padding, giving 12+16+8+16+4+16+12 = 84 dp of height.
 */
package app.health.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.reflect.placeholder

object IssueCardColumnContent {

    /**
     * Declared with ColumnScope as receiver, so it can only be invoked from within a Column. It
     * then nests its own padded Column.
     */
    @JvmField val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                )
        ) {
            // An 8 dp corner radius is half the 16 dp bar height, so each bar's ends are fully
            // rounded. The widths of 128, 260 and 174 dp give the bars uneven lengths.
            placeholder(
                Modifier.size(128.dp, 16.dp).clip(RoundedCornerShape(8.dp)),
            )
            Spacer(Modifier.size(8.dp))
            placeholder(
                Modifier.size(260.dp, 16.dp).clip(RoundedCornerShape(8.dp)),
            )
            Spacer(Modifier.size(4.dp))
            placeholder(
                Modifier.size(174.dp, 16.dp).clip(RoundedCornerShape(8.dp)),
            )
        }
    }
}
