/*
 * Describes one message card: texts, click action, optional stripe colour and timestamp, plus
 * chevron, enabled and highlight flags.
 */
package app.listitem

import androidx.compose.ui.graphics.Color

data class ListMessageUiState(
    val title: String,
    val description: String,
    val onClick: () -> Unit,
    val color: Color? = null,
    val lastUpdated: String? = null,
    val showChevron: Boolean = true,
    val enabled: Boolean = true,
    val isHighlighted: Boolean = false,
)
