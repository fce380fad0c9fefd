package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * A round-capped spinner in the theme's progress colour, as [ProgressIndicators.showCircularProgress]
 * draws it. Nothing is drawn while showProgress is false; a null size leaves the spinner unsized.
 */
@Composable
fun showCircularProgress(
    showProgress: Boolean = true,
    size: Dp? = null,
    color: Color = FordTheme.colors.progressIndicator,
    strokeWidth: Dp = 4.dp,
) {
    if (showProgress) {
        CircularProgressIndicator(
            modifier = if (size != null) Modifier.size(size) else Modifier,
            color = color,
            strokeWidth = strokeWidth,
            strokeCap = StrokeCap.Round,
        )
    }
}
