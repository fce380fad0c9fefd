/*
 * Draws one centered column with a 32dp icon above a text label, for use inside an existing
 * Column; the icon resource and label are fixed at construction and read again on each
 * composition.
 */
package app.fleet.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class ActionImageCard(
    @param:DrawableRes private val iconRes: Int,
    private val label: String,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // fillMaxHeight takes the parent's full height, the 16dp side padding is applied next, and
        // wrapContentSize then centers the content inside what is left.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp, end = 16.dp)
                .wrapContentSize(Alignment.Center),
            verticalArrangement = Arrangement.Top
        ) {
            // Padding comes before size, so the image takes 32dp by 40dp in all, with the last 8dp
            // as the gap above the label; the null description leaves the label as the only text.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .testTag("ACTION_IMAGE")
                    .size(32.dp)
            )
            VehicleCountLabel(label)
        }
    }
}
