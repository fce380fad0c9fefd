package app.ui.components

import androidx.compose.runtime.Composable

/**
 * A status tag drawn as the app's assist chip with [text]; a tag that is not enabled takes the
 * disabled chip colours.
 */
@Composable
fun StatusTag(text: String, isEnabled: Boolean) {
    AssistChip(chipText = text, enabled = isEnabled)
}
