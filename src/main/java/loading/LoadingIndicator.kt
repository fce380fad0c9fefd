package loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Indeterminate circular progress indicator; strokeWidth is in dp.
 */
@Composable
fun LoadingIndicator(strokeWidth: Float = 4f, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, strokeWidth = strokeWidth.dp)
}
