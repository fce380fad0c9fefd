/*
 * Holds a tag chip's modifier, text, optional icon id, enabled flag and click action.
 */
package app.ui.components

import androidx.compose.ui.Modifier

data class TagData(
    val modifier: Modifier = Modifier,
    val chipText: String,
    val chipIcon: Int? = null,
    val enabled: Boolean = true,
    @Suppress("UNCHECKED_CAST")
    val onClick: () -> Unit = PlaceholderLambda.noOpAction10 as () -> Unit
)
