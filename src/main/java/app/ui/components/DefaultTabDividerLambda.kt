package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/**
 * The divider drawn under a row of tabs: the Material default line.
 */
object DefaultTabDividerLambda {
    val content: @Composable () -> Unit = { HorizontalDivider() }
}
