/*
 * Draws an empty vertical strip of the given color, 4 dp wide and as tall as the parent's height
 * constraint allows, usable as an accent beside content.
 */
package evtalia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
public fun ColorBar(color: Color) {
    Box(
        modifier = Modifier
            .background(color)
            .width(4.dp)
            .fillMaxHeight()
    )
}
