/*
 * Stacks two logo images in a column sized to its minimum intrinsic height and tints both with the
 * caller's colour. The caller's modifier carries the width and placement.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources

@Composable
internal fun drawLogoRow(modifier: Modifier, color: Color) {
    // The IntrinsicSize.Min height gives the weights a fixed total to split. The top image gets
    // three fifths and the bottom two fifths, so a 50dp column gives 30dp and 20dp.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = AppResources.Drawables.ic_ford_pro_oval_logo),
            contentDescription = "Acme",
            modifier = Modifier
                .fillMaxWidth()
                .weight(3f),
            colorFilter = ColorFilter.tint(color)
        )
        Image(
            painter = painterResource(id = AppResources.Drawables.ic_ford_pro_logo),
            contentDescription = "Works",
            modifier = Modifier
                .weight(2f)
                .padding(top = 4.dp),
            colorFilter = ColorFilter.tint(color)
        )
    }
}
