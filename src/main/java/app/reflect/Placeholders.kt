package app.reflect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * A loading skeleton: the space of modifier, cut to shape and filled with the skeleton colour.
 */
@Composable
fun Placeholder(modifier: Modifier, shape: Shape) {
    Box(
        modifier
            .clip(shape)
            .background(FordTheme.colors.backgroundSecondary)
    )
}

/**
 * A loading skeleton filling the space of modifier; the caller's modifier gives its size and shape.
 */
@Composable
fun placeholder(modifier: Modifier) = Placeholder(modifier, RectangleShape)
