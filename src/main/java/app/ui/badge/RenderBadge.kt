package app.ui.badge

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button content that shows [count] in a badge. [kind] is the variant the caller asks for; the
 * badge is drawn the same for every variant.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RenderBadge(count: Int, kind: Int): @Composable RowScope.() -> Unit = {
    Badge { Text(count.toString()) }
}
