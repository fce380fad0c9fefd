package app.reflect

import androidx.compose.runtime.Composable
import app.ui.components.AssistChip
import app.ui.components.TagData

/**
 * A tag drawn as the app's assist chip, with the text, icon, modifier, enabled flag and click
 * handler of [tagData].
 */
@Composable
fun ChipTag(tagData: TagData) {
    AssistChip(
        modifier = tagData.modifier,
        chipText = tagData.chipText,
        iconRes = tagData.chipIcon,
        enabled = tagData.enabled,
        onClick = tagData.onClick,
    )
}
