/*
 * Draws an action card's inner row, with a 32 dp icon on the left and a count label beside it. The
 * class is itself a composable lambda over a ColumnScope, so an instance can be passed wherever
 * column content is expected, and Compose supplies that scope when it calls invoke.
 */
package app.fleet.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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

internal class ActionCardContent(
    private val imageResId: Int,
    private val labelResId: Int,
    private val label: String,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // The row fills the caller's column height inside 16 dp side padding, and wrapContentSize
        // then centers the row within that space.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp, end = 16.dp)
                .wrapContentSize(Alignment.Center),
            horizontalArrangement = Arrangement.Start
        ) {
            // The test tag lets UI tests find the icon. A null contentDescription marks it as
            // decorative for accessibility services.
            Image(
                modifier = Modifier
                    .testTag("ACTION_IMAGE")
                    .align(Alignment.CenterVertically)
                    .size(32.dp),
                painter = painterResource(id = imageResId),
                contentDescription = null
            )
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // The label text and labelResId are handed to VehicleCountLabel, with labelResId
                // passed as its count.
                VehicleCountLabel(text = label, count = labelResId)
            }
        }
    }

}
