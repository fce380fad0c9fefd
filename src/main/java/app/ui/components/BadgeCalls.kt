package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// The library's defaultMinSize and Badge take Dp and Color values, so their compiled names are
// mangled and Java (BadgeContent) cannot write them; these carry the same calls under plain names.

/** [modifier] with the minimum size given in dp. */
@JvmName("defaultMinSize")
fun defaultMinSizeOf(modifier: Modifier, minWidth: Dp, minHeight: Dp): Modifier =
    modifier.defaultMinSize(minWidth, minHeight)

/** The Material badge in the given colours around [content]. */
@Composable
@JvmName("Badge")
fun BadgeOf(modifier: Modifier, containerColor: Color, contentColor: Color, content: @Composable RowScope.() -> Unit) =
    Badge(modifier = modifier, containerColor = containerColor, contentColor = contentColor, content = content)
