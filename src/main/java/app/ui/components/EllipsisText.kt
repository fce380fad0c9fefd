package app.ui.components

import androidx.compose.runtime.Composable

/**
 * One line of text cut with an ellipsis, drawn in place; see [ellipsisTextContent].
 */
@Composable
internal fun EllipsisTextContent(value: String) = ellipsisTextContent(value)()
