/*
 * Renders a card body for a Column scope: an optional header, a horizontally scrolling row built
 * from item.items, and a caret icon layered on top at the end edge. Each element is drawn by a
 * LazyRowItem that also gets the whole UI data, so it can find its own position. Whether header is
 * null decides what the header row shows and where the caret sits.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelMedium

/**
 * Implementing the composable function type lets an instance be passed wherever ColumnScope
 * content is expected; the scope argument itself is never read.
 */
internal class CardContent(val item: EvBatteryLevelStatusUiData) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(contentAlignment = Alignment.TopEnd) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp,
                        bottom = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(horizontalArrangement = Arrangement.Start) {
                    // run only executes for a non-null header, so with no header the Row has no
                    // children and the list starts right under the 16dp top padding.
                    item.header?.run {
                        Text(
                            text = this,
                            modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                            color = FordTheme.colors.text,
                            textAlign = TextAlign.Start,
                            style = labelMedium,
                        )
                    }
                }

                Column(modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentSize(align = Alignment.Center), verticalArrangement = Arrangement.Top) {
                    LazyRow(
                        modifier = androidx.compose.ui.Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.Start),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // One lazy slot per element; a new LazyRowItem is built on each
                        // composition of the slot and invoked with that slot's LazyItemScope.
                        items(item.items) { LazyRowItem(it, item).invoke(this) }
                    }
                }
            }

            // With a header the caret sits at TopEnd with 16dp top padding, matching the Column's
            // top padding so it lines up with the header text; without one it is centered at
            // CenterEnd with no top padding.
            Icon(
                painter = painterResource(id = AppResources.Drawables.ic_caret_right_primary),
                contentDescription = null,
                modifier = Modifier
                    .align(if (item.header != null) Alignment.TopEnd else Alignment.CenterEnd)
                    .padding(top = if (item.header != null) 16.dp else 0.dp,
                        end = 16.dp)
                    .size(16.dp),
                tint = FordTheme.colors.icon)
        }
    }
}
