/*
 * Supplies a column-scope lambda that draws a loading placeholder for a card: three repeated rows,
 * each a SkeletonBar above a SkeletonBox, both on the theme's secondary background.
 */
package app.logbook.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fleet.compose.SpacerComposables
import app.reflect.ImageKt2
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal object SkeletonCardContent {
    @JvmField val instance: @Composable ColumnScope.() -> Unit = {
        Column {
            repeat(3) {
                // Background is applied before padding, so it fills the whole padded area; height
                // applies inside the padding, making the bar 16 + 16 + 8 = 40dp tall.
                val modifier = Modifier
                    .background(FordTheme.colors.backgroundSecondary)
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 180.dp, bottom = 8.dp)
                    .height(16.dp)
                SpacerComposables.SkeletonBar(4f, modifier)
                // Here height comes after a 16dp bottom pad only, so the box is 32dp tall, and its
                // 100dp end inset leaves its content 80dp wider than the bar above.
                ImageKt2.SkeletonBox(
                    Modifier
                        .background(FordTheme.colors.backgroundSecondary)
                        .padding(start = 16.dp, end = 100.dp, bottom = 16.dp)
                        .height(16.dp)
                        .fillMaxWidth(),
                    RoundedCornerShape(4.dp),
                )
            }
        }
    }
}
