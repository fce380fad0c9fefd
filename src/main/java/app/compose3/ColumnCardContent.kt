/*
 * Supplies a card's column content: two 16 dp high rounded bars stacked top-aligned on the theme
 * background, each built from a modifier chain passed to a shape helper.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import shapes.ShapeComposables

/**
 * Card content made of two fixed-height bars.
 */
object ColumnCardContent : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(verticalArrangement = Arrangement.Top) {
            // Background comes before padding, so it covers the padded area; 16 top plus 16 height
            // plus 8 bottom gives 40 dp in total.
            Modifier
                .background(FordTheme.colors.background)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 180.dp, top = 16.dp, bottom = 8.dp)
                .height(16.dp)
                .let { SpacerComposables.roundedSpacer(4f, it) }

            // The end padding of 100 dp, against 180 dp above, makes this bar wider than the
            // first.
            Modifier
                .background(FordTheme.colors.background)
                .padding(start = 16.dp, end = 100.dp, top = 0.dp, bottom = 16.dp)
                .height(16.dp)
                .fillMaxWidth()
                .let { ShapeComposables.shapedBox(it, RoundedCornerShape(4.dp)) }
        }
    }
}
